package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.device3.DeviceItem;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconView;
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.SimpleCheckBox;

/**
 * Selectable device row (a merge layout, so the binding maps the four root views). The device
 * shows its icon, its name and its location.
 */
public class DeviceStatusBinding extends SelectableGroupItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  // bit 0: group changed, bit 1: everything invalidated
  private long dirtyFlags = -1L;

  public DeviceStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, null));
  }

  private DeviceStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    super(bindingComponent, root[0], 0, (SimpleCheckBox) bindings[0], (DeviceIconView) bindings[1],
        (TextView) bindings[2], (TextView) bindings[3]);
    this.checkBox.setTag(null);
    this.deviceIcon.setTag(null);
    this.nameText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setGroup(@Nullable DeviceItem group) {
    this.mGroup = group;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    DeviceItem group = mGroup;
    if ((dirtyFlags & 3L) != 0 && group != null) {
      deviceIcon.setDevice(group);
      nameText.setText(group.getInstallationPin());
      statusText.setText(group.getInstallationCode());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
