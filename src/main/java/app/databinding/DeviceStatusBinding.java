/*
 * Binds a selectable group item that has several roots. A DeviceItem given through setGroup or
 * setVariable is stored, flagged dirty, announced through notifyPropertyChanged and then rebound.
 * executeBindings reads the item once and sends it to the device icon, its installation pin to the
 * name text and its installation code to the status text. The check box has its tag cleared but
 * nothing bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.device3.DeviceItem;
import devices.ui.DeviceIconViewKt;

import com.orange.maison.connectee.BR;
import com.orange.maison.connectee.R;

/**
 * Binding of selectable_group_item_view: the device of a group shown by its icon, its name and its
 * location.
 */
public class DeviceStatusBinding extends SelectableGroupItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  static {
    // No view is looked up by id, so all four slots come from binding tags on the root views.
    viewIds = null;
  }

  public DeviceStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    // Four slots: check box 0, device icon 1, name text 2 and status text 3.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, includes, viewIds));
  }

  private DeviceStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Only the first root becomes the binding root, while mapBindings scanned all of them.
    super(bindingComponent, roots[0], 0
      , (com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.SimpleCheckBox) bindings[0]
      , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]);
    this.checkBox.setTag(null);
    this.deviceIcon.setTag(null);
    this.nameText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setGroup(DeviceItem group) {
    this.mGroup = group;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // Observers of this binding's group property, identified by BR.group, are told of the change
    // before the rebind runs.
    notifyPropertyChanged(BR.group);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is no mask check, so the flag is cleared and all three views are rebound whatever
      // bit was set.
      dirtyFlags = 0L;
    }
    DeviceItem group = this.mGroup;
    String name = null;
    String location = null;
    // With a null group, both texts receive null and the icon binder also receives null.
    if (group != null) {
      name = group.getInstallationPin();
      location = group.getInstallationCode();
    }
    DeviceIconViewKt.bindDeviceIcon(this.deviceIcon, group);
    TextViewBindingAdapter.setText(this.nameText, name);
    TextViewBindingAdapter.setText(this.statusText, location);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.group == variableId) {
      // A value of another type throws ClassCastException here. A null is passed through and sets
      // the item to null.
      setGroup((DeviceItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
