/*
 * Declares the binding for view_device_icon_and_state, which exposes the device icon and two state
 * images and leaves setDevice to a generated subclass. inflate forwards the caller's parent and
 * attach flag to the library, and getDevice returns whatever DeviceItem is held in mDevice.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.device3.DeviceItem;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconView;
import com.orange.maison.connectee.R;

public abstract class DeviceIconAndStateBinding extends ViewDataBinding {
  public final DeviceIconView deviceIcon;

  public final ImageView stateIcon;

  public final ImageView statusIcon;

  /**
   * Null until a subclass setDevice stores a value.
   */
  protected DeviceItem mDevice;

  protected DeviceIconAndStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceIconView deviceIcon, ImageView stateIcon, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
    this.stateIcon = stateIcon;
    this.statusIcon = statusIcon;
  }

  public abstract void setDevice(DeviceItem device);

  public DeviceItem getDevice() {
    return mDevice;
  }

  public static DeviceIconAndStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the library's default component; when attachToRoot
    // is true, the inflated root is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceIconAndStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DeviceIconAndStateBinding>inflateInternal(inflater, R.layout.view_device_icon_and_state, root, attachToRoot, component);
  }
}
