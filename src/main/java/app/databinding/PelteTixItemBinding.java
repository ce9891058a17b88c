package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.PelteTix;

/**
 * Row binding for one wall switch (wall_switch_item_view): its icon and state, and the included
 * device_infos.
 */
public abstract class PelteTixItemBinding extends ViewDataBinding {
  public final TitleSubtitleBinding deviceInfos;

  public final DeviceIconAndStateView iconAndState;

  @Bindable
  protected PelteTix pelteTix;

  protected PelteTixItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSubtitleBinding deviceInfos, DeviceIconAndStateView iconAndState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfos = deviceInfos;
    this.iconAndState = iconAndState;
  }

  public static PelteTixItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wall_switch_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public PelteTix getPelteTix() {
    return pelteTix;
  }

  public abstract void setPelteTix(@Nullable PelteTix pelteTix);
}
