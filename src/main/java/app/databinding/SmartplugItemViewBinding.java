/*
 * Abstract binding base for an item layout that shows a Smartplug variable. It keeps the smart
 * plug in mSmartplug and exposes a nested header binding, a device icon view and a power switch.
 * The getter reads the stored value, while setSmartplug is left to the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.Smartplug;

public abstract class SmartplugItemViewBinding extends ViewDataBinding {
  protected Smartplug mSmartplug;

  /**
   * A binding object of its own rather than a view, so its views are reached through its fields.
   */
  public final TitleSubtitleBinding header;

  public final DeviceIconAndStateView deviceIcon;

  public final PowerSwitchView powerSwitch;

  protected SmartplugItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSubtitleBinding header, DeviceIconAndStateView deviceIcon, PowerSwitchView powerSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.deviceIcon = deviceIcon;
    this.powerSwitch = powerSwitch;
  }

  public Smartplug getSmartplug() {
    return mSmartplug;
  }

  /**
   * The concrete subclass decides how the value reaches the views.
   */
  public abstract void setSmartplug(Smartplug smartplug);

  public static SmartplugItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and calls the overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SmartplugItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.smartplug_item_view, root, attachToRoot, component
        );
  }
}
