package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.PelteTix;

/**
 * Binding for wall_switch_item_view: the icon-and-state view and the included device infos.
 */
public abstract class PelteTixItemBinding extends ViewDataBinding {
  protected PelteTix pelteTix;

  public final DeviceInfosBinding deviceInfos;

  public final DeviceIconAndStateView iconAndState;

  protected PelteTixItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceInfosBinding deviceInfos, DeviceIconAndStateView iconAndState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfos = deviceInfos;
    this.iconAndState = iconAndState;
  }

  public abstract void setPelteTix(PelteTix pelteTix);

  public static PelteTixItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wall_switch_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
