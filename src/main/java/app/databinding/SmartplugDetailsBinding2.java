/*
 * Describes the smart plug details screen: typed view fields, included sub-bindings, and the
 * values the screen displays. The constructor receives views and included bindings in a fixed
 * order and stores each one in a public final field. Several fields take parameters with unrelated
 * names, so matching depends only on position. Abstract setters for the consumption text, plug,
 * period text, last update text and device state are left to a subclass, which holds those values
 * in the protected fields. The inflate methods build the layout with no parent and return the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView;
import com.orange.labs.smartfamily.devices.smartplug.details.ConsumptionHistoryChart;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.Smartplug;

import device.details.DorbevioViewModel;

public abstract class SmartplugDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout consumptionHistory;

  @NonNull
  public final ConsumptionHistoryChart consumptionChart;

  @NonNull
  public final LinearLayout consumptionHistoryEmpty;

  @NonNull
  public final LinearLayout consumptionHistoryLoading;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final DeviceIconAndStateView deviceIconAndStateView;

  /**
   * itemText is the only included binding marked nullable, so callers must check it before using
   * it.
   */
  @Nullable
  public final ItemTextBinding itemText;

  /**
   * Holds the disconnected-object message binding, which is not the banner view of the same name
   * among the constructor parameters.
   */
  @NonNull
  public final DisconnectedObjectMessageBinding disconnectedBanner;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ThreeLabelBinding threeLabel;

  @NonNull
  public final BannerView primaryActionButton;

  @NonNull
  public final BannerView secondaryActionButton;

  @NonNull
  public final PowerSwitchView switchButton;

  @NonNull
  public final ProgressBar waitingIndicator;

  /**
   * This field and the four below are declared here for subclasses to fill; this class neither
   * reads nor writes them.
   */
  protected String consumptionText;

  protected Smartplug smartplug;

  protected String periodText;

  protected String lastUpdateText;

  protected DorbevioViewModel deviceState;

  /**
   * The argument list mixes plain views with included bindings (ItemTextBinding,
   * DisconnectedObjectMessageBinding, ThreeLabelBinding). A subclass must pass them in exactly
   * this order for each field to receive the intended object.
   */
  protected SmartplugDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout secondTopLayout, LinearLayout consumptionChartLayout,
      ConsumptionHistoryChart consumptionHistoryChart, LinearLayout linearLayout,
      TextView chatBlocked, LinearLayout linearLayout2, TextView penaltyTitle,
      TextView penaltyDescription, LinearLayout linearLayout3, LinearLayout linearLayout4,
      DeviceIconAndStateView deviceIconAndStateView, ItemTextBinding itemText,
      LinearLayout linearLayout5, DisconnectedObjectMessageBinding disconnectedObjectMessage,
      LinearLayout consumptionTextLayout, ImageView consumptionExplanation,
      ThreeLabelBinding threeLabel, BannerView disconnectedBanner,
      BannerView chatBlockedBanner, PowerSwitchView powerSwitchView,
      ProgressBar consumptionChartView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from the parameter names. Match fields to parameters by position, not
    // by name.
    this.linearLayout = secondTopLayout;
    // consumptionHistory receives consumptionChartLayout, while consumptionChart receives
    // consumptionHistoryChart; the two names are crossed.
    this.consumptionHistory = consumptionChartLayout;
    this.consumptionChart = consumptionHistoryChart;
    // The parameter named linearLayout fills consumptionHistoryEmpty, not the linearLayout field
    // assigned above.
    this.consumptionHistoryEmpty = linearLayout;
    this.consumptionHistoryLoading = linearLayout2;
    this.contentContainer = linearLayout3;
    this.linearLayout6 = linearLayout4;
    this.deviceIconAndStateView = deviceIconAndStateView;
    this.itemText = itemText;
    // The disconnectedBanner field gets the disconnectedObjectMessage binding, while the
    // disconnectedBanner parameter goes to primaryActionButton below.
    this.disconnectedBanner = disconnectedObjectMessage;
    this.linearLayout8 = consumptionTextLayout;
    this.threeLabel = threeLabel;
    // primaryActionButton is the recommendation banner. secondaryActionButton is the catalog
    // banner.
    this.primaryActionButton = disconnectedBanner;
    this.secondaryActionButton = chatBlockedBanner;
    this.switchButton = powerSwitchView;
    // waitingIndicator is the spinner shown until the device is known.
    this.waitingIndicator = consumptionChartView;
  }

  /**
   * Each abstract setter accepts null. How a null value shows on screen is up to the subclass
   * implementation.
   */
  public abstract void setConsumptionText(@Nullable String consumptionText);

  public abstract void setSmartplug(@Nullable Smartplug smartplug);

  public abstract void setPeriodText(@Nullable String periodText);

  public abstract void setLastUpdateText(@Nullable String lastUpdateText);

  public abstract void setDeviceState(@Nullable DorbevioViewModel deviceState);

  @NonNull
  public static SmartplugDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartplugDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree comes back unattached for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_smartplug_details, null, false, component);
  }
}
