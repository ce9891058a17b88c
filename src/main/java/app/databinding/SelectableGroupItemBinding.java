/*
 * Describes a selectable group row with a checkbox, device icon, name and status text, and keeps a
 * DeviceItem as its bound group. setGroup is abstract, so a concrete subclass decides how a group
 * reaches the views. getGroup returns mGroup, which this class never assigns itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.device3.DeviceItem;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconView;
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.SimpleCheckBox;
import com.orange.maison.connectee.R;

public abstract class SelectableGroupItemBinding extends ViewDataBinding {
  public final SimpleCheckBox checkBox;

  public final DeviceIconView deviceIcon;

  public final TextView nameText;

  public final TextView statusText;

  /**
   * Written only by subclasses; it stays null until they set it, so getGroup can return null.
   */
  protected DeviceItem mGroup;

  protected SelectableGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleCheckBox checkBox, DeviceIconView deviceIcon, TextView nameText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.deviceIcon = deviceIcon;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @NonNull
  public static SelectableGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer) {
    return inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableGroupItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer, @NonNull Object bindingComponent) {
    // inflateInternal builds the concrete subclass for selectable_group_item_view, which is why
    // the abstract setGroup can be called on the result.
    return ((SelectableGroupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.selectable_group_item_view, container, attachToContainer, bindingComponent));
  }

  public abstract void setGroup(@Nullable DeviceItem group);

  @Nullable
  public DeviceItem getGroup() {
    return mGroup;
  }
}
