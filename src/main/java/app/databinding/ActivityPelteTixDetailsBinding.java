/*
 * Binds the device details screen for a PelteTix device: two banners, a status area, a configure
 * button, a waiting indicator, a deploy error text and a block shown when the device is not
 * configured. A PelteTix device and a DorbevioViewModel are pushed in through abstract setters
 * that a subclass implements. getDetails returns the stored model. inflate builds the view tree
 * from the layout resource and returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.PelteTix;

import device.details.DorbevioViewModel;

public abstract class ActivityPelteTixDetailsBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final Button configureButton;

  public final LinearLayout contentContainer;

  public final LinearLayout statusLayout;

  public final DeviceIconAndStateView deviceIconView;

  public final LinearLayout errorPlaceholder;

  public final NestedScrollView scrollView;

  /**
   * device and details are the two layout variables. Each is null until its setter below is
   * called.
   */
  protected PelteTix device;

  public final BannerView topBanner;

  public final BannerView bottomBanner;

  /**
   * Protected so that a subclass's setDetails can store the model here, where getDetails reads it.
   */
  protected DorbevioViewModel details;

  public final ProgressBar waitingIndicator;

  public final LinearLayout pelteTixConfigContainer;

  public final ImageView pelteTixNotConfiguredImage;

  public final TextView pelteTixNotConfiguredText;

  public final TextView deployError;

  /**
   * Several fields take views under other parameter names. configureButton gets actionButton,
   * contentContainer gets infoLayout, errorPlaceholder gets controlsLayout and waitingIndicator
   * gets loadingBarOverlay. pelteTixConfigContainer gets footerLayout, and the not-configured
   * image and text get iconImage and titleText.
   */
  protected ActivityPelteTixDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, Button actionButton, LinearLayout infoLayout,
      LinearLayout statusLayout, ProgressBar loadingBar, DeviceIconAndStateView deviceIconView,
      LinearLayout header, LinearLayout controlsLayout, NestedScrollView scrollView,
      BannerView topBanner, BannerView bottomBanner, ProgressBar loadingBarOverlay,
      LinearLayout footerLayout, LinearLayout toolbar, ImageView iconImage, TextView titleText,
      TextView deployError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.configureButton = actionButton;
    this.contentContainer = infoLayout;
    this.statusLayout = statusLayout;
    this.deviceIconView = deviceIconView;
    this.errorPlaceholder = controlsLayout;
    this.scrollView = scrollView;
    this.topBanner = topBanner;
    this.bottomBanner = bottomBanner;
    this.waitingIndicator = loadingBarOverlay;
    this.pelteTixConfigContainer = footerLayout;
    this.pelteTixNotConfiguredImage = iconImage;
    this.pelteTixNotConfiguredText = titleText;
    this.deployError = deployError;
  }

  public abstract void setDevice(PelteTix device);

  /**
   * Reads the field directly, so what it returns depends on what the subclass's setDetails stored.
   */
  public DorbevioViewModel getDetails() {
    return details;
  }

  public abstract void setDetails(DorbevioViewModel details);

  public static ActivityPelteTixDetailsBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPelteTixDetailsBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // The resource inflated is R.layout.activity_wall_switch_details, with a null parent and
    // attachToRoot false.
    return (ActivityPelteTixDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wall_switch_details, null, false, component);
  }
}
