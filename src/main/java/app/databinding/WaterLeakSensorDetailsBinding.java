/*
 * Exposes the containers, device icon-and-state view, two banners and two progress indicators of
 * the activity_water_leak_sensor_details layout. It is bound to two separate variables, a
 * DorbevioViewModel and a WaterLeakSensor. Both getters read their fields directly, while both
 * setters are abstract and implemented by the concrete subclass. inflate builds a detached tree
 * with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.WaterLeakSensor;

import device.details.DorbevioViewModel;

public abstract class WaterLeakSensorDetailsBinding extends ViewDataBinding {

  /**
   * Null until assigned; getViewModel reads it back as it stands.
   */
  protected DorbevioViewModel mViewModel;

  protected WaterLeakSensor mDevice;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Assigned from the bottomContainer argument, not from contentLayout.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final DeviceIconAndStateView deviceIconAndState;

  @NonNull
  public final BannerView topBanner;

  @NonNull
  public final BannerView bottomBanner;

  /**
   * Assigned from the topProgress argument.
   */
  @NonNull
  public final ProgressBar waitingEventsIndicator;

  /**
   * Assigned from the bottomProgress argument.
   */
  @NonNull
  public final ProgressBar waitingIndicator;

  /**
   * Several views, among them the RecyclerView rv, actionButton, icon and progress, are accepted
   * but not stored.
   */
  protected WaterLeakSensorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topContainer, LinearLayout bottomContainer,
      DeviceIconAndStateView deviceIconAndState, LinearLayout contentLayout,
      LinearLayout footerLayout, RecyclerView rv, LinearLayout headerLayout,
      LinearLayout bodyLayout, Button actionButton, ImageView icon, ProgressBar progress,
      BannerView topBanner, BannerView bottomBanner, ProgressBar topProgress,
      ProgressBar bottomProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.contentContainer = bottomContainer;
    this.deviceIconAndState = deviceIconAndState;
    this.topBanner = topBanner;
    this.bottomBanner = bottomBanner;
    this.waitingEventsIndicator = topProgress;
    this.waitingIndicator = bottomProgress;
  }

  public DorbevioViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts null and is independent of setDevice.
   */
  public abstract void setViewModel(@Nullable DorbevioViewModel viewModel);

  public WaterLeakSensor getDevice() {
    return mDevice;
  }

  /**
   * Accepts null. The sensor is held in mDevice apart from the view model.
   */
  public abstract void setDevice(@Nullable WaterLeakSensor device);

  @NonNull
  public static WaterLeakSensorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaterLeakSensorDetailsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @NonNull Object dataBindingComponent) {
    // A null parent and attachToRoot false, so the activity attaches the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_water_leak_sensor_details, null, false, dataBindingComponent);
  }
}
