/*
 * Binds an Awning to awning_item_view. Each rebind gives the awning to the included device_infos
 * binding as its model, and to the device icon and state view through bindDeviceWithState. It then
 * runs the included binding at once. One dirty bit covers the single variable, so any change
 * reruns all of these steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.smartlife.client.device.Awning;
import devices.ui.DeviceStatusIconKt;

import com.orange.maison.connectee.BR;
import com.orange.maison.connectee.R;

/**
 * Binding of awning_item_view: the awning shown by the device icon and state view and by the
 * included device_infos.
 */
public class AwningBinding extends AwningItemViewBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  private final android.widget.LinearLayout mboundView1;

  private long dirtyFlags = -1L;

  static {
    // Three slots: the icon view at 0, the LinearLayout at 1, and at 2 the device_infos layout
    // included inside view 1.
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(1, new String[] {"device_infos"}, new int[] {2},
        new int[] {R.layout.device_infos});
    viewIds = null;
  }

  public AwningBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, includes, viewIds));
  }

  private AwningBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot 2 becomes the included binding and slot 0 the icon and state view.
    super(bindingComponent, roots[0], 1
      , (app.databinding.TitleSubtitleBinding) bindings[2]
      , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[0]);
    // Links the included binding to this one as its container.
    setContainedBinding(this.itemContent);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.deviceIconAndState.setTag(null);
    setRootTag(roots);
    // Sets the dirty bit so that the first rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Also invalidates the included binding, so it rebinds even when its own model has not
    // changed.
    itemContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here too.
    if (itemContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setAwning(Awning awning) {
    this.awning = awning;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.awning);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    Awning awning = this.awning;
    // A null awning is passed on as it is to both targets.
    this.itemContent.setModel(awning);
    DeviceStatusIconKt.bindDeviceWithState(this.deviceIconAndState, awning);
    // Runs the included binding now rather than waiting for its own scheduled rebind.
    ViewDataBinding.executeBindingsOn(itemContent);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.awning == variableId) {
      setAwning((Awning) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 sets the dirty bit and reports the change as handled; any other id returns
    // false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
}
