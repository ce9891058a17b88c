/*
 * Binds one door sensor list item: an included title/subtitle header and a device icon-and-state
 * view, driven by a DoorSensor variable. getSensor returns mSensor as stored, while setSensor is
 * abstract and implemented by the concrete subclass. inflate passes the parent and attach flag
 * through to the inflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.DoorSensor;

public abstract class DoorSensorItemBinding extends ViewDataBinding {

  /**
   * Protected so subclass code can assign it; null until then.
   */
  protected DoorSensor mSensor;

  /**
   * A binding of an included layout rather than a view, so the header's own views are reached
   * through its fields.
   */
  @NonNull
  public final TitleSubtitleBinding includedHeader;

  @NonNull
  public final DeviceIconAndStateView deviceIconAndState;

  protected DoorSensorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSubtitleBinding includedHeader, DeviceIconAndStateView deviceIconAndState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.deviceIconAndState = deviceIconAndState;
  }

  public DoorSensor getSensor() {
    return mSensor;
  }

  public abstract void setSensor(@Nullable DoorSensor sensor);

  @NonNull
  public static DoorSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoorSensorItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object dataBindingComponent) {
    // The parent and attach flag pass straight to inflateInternal with this item's layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.door_sensor_item_view, root, attachToRoot, dataBindingComponent);
  }
}
