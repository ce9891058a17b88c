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

/**
 * Abstract base for the smart plug details layout. A subclass implements the five setters and
 * stores the values in the protected fields below.
 */
public abstract class SmartplugDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConsumptionHistoryChart consumptionHistoryChart;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final DeviceIconAndStateView deviceIconAndStateView;

  /**
   * This is the only nullable include, so callers must check it before use.
   */
  @Nullable
  public final ItemTextBinding itemText;

  @NonNull
  public final DisconnectedObjectMessageBinding disconnectedObjectMessage;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ThreeLabelBinding threeLabel;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final BannerView bannerView2;

  @NonNull
  public final PowerSwitchView powerSwitchView;

  @NonNull
  public final ProgressBar progressBar;

  protected String consumptionText;

  protected Smartplug smartplug;

  protected String periodText;

  protected String powerText;

  protected DorbevioViewModel deviceState;

  /**
   * The chatBlocked, penaltyTitle, penaltyDescription and consumptionExplanation views are
   * accepted but not stored.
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
    // Field names are offset from the parameter names. linearLayout holds secondTopLayout,
    // linearLayout3 holds the linearLayout parameter, and each later field shifts the same way.
    // Match fields to parameters by position, not by name.
    this.linearLayout = secondTopLayout;
    this.linearLayout2 = consumptionChartLayout;
    this.consumptionHistoryChart = consumptionHistoryChart;
    this.linearLayout3 = linearLayout;
    this.linearLayout4 = linearLayout2;
    this.linearLayout5 = linearLayout3;
    this.linearLayout6 = linearLayout4;
    this.deviceIconAndStateView = deviceIconAndStateView;
    this.itemText = itemText;
    this.disconnectedObjectMessage = disconnectedObjectMessage;
    // linearLayout8 holds consumptionTextLayout. No field is named linearLayout7.
    this.linearLayout8 = consumptionTextLayout;
    this.threeLabel = threeLabel;
    // bannerView is the disconnected banner. bannerView2 is the chat-blocked banner.
    this.bannerView = disconnectedBanner;
    this.bannerView2 = chatBlockedBanner;
    this.powerSwitchView = powerSwitchView;
    // progressBar holds the consumption chart view, not a separate spinner.
    this.progressBar = consumptionChartView;
  }

  /**
   * All setters accept null. What null displays is decided by the implementing class.
   */
  public abstract void setConsumptionText(@Nullable String consumptionText);

  public abstract void setSmartplug(@Nullable Smartplug smartplug);

  public abstract void setPeriodText(@Nullable String periodText);

  public abstract void setPowerText(@Nullable String powerText);

  public abstract void setDeviceState(@Nullable DorbevioViewModel deviceState);

  @NonNull
  public static SmartplugDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartplugDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and not attached. The caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_smartplug_details, null, false, component);
  }
}
