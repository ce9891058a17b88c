/*
 * Binds one motion sensor list item: an included title/subtitle header plus a device
 * icon-and-state view, with a MotionSensor as its variable. getSensor returns mSensor unchanged;
 * setSensor is abstract, so pushing values into the views is the concrete subclass's job. inflate
 * forwards the parent and attach flag to inflateInternal.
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
import com.orange.smartlife.client.device.MotionSensor;

public abstract class MotionSensorItemBinding extends ViewDataBinding {

  /**
   * Protected for subclass access; null until something assigns it.
   */
  protected MotionSensor mSensor;

  /**
   * Typed as the included layout's binding, so the header's views are reached through its fields.
   */
  @NonNull
  public final TitleSubtitleBinding includedHeader;

  @NonNull
  public final DeviceIconAndStateView deviceIconAndState;

  protected MotionSensorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSubtitleBinding includedHeader, DeviceIconAndStateView deviceIconAndState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.deviceIconAndState = deviceIconAndState;
  }

  public MotionSensor getSensor() {
    return mSensor;
  }

  public abstract void setSensor(@Nullable MotionSensor sensor);

  @NonNull
  public static MotionSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MotionSensorItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object dataBindingComponent) {
    // The parent and attach flag are passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.motion_sensor_item_view, root, attachToRoot, dataBindingComponent);
  }
}
