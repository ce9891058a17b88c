/*
 * Declares typed view handles and two data variables, an Awning and a DorbevioViewModel, for the
 * activity_awning_details layout. A generated subclass supplies the view references through the
 * protected constructor. That subclass also implements setAwning and setViewModel, which fill
 * mAwning and mViewModel for the getters to read back. Instances come from inflate, which goes
 * through ViewDataBinding.inflateInternal with no parent, so the root is not attached to any
 * container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.lorvivik.details.ShutterSliderView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.Awning;

import device.details.DorbevioViewModel;

public abstract class AwningDetailsBinding extends ViewDataBinding {
  public final LinearLayout topLayout;

  public final ImageButton closeButton;

  public final LinearLayout contentContainer;

  public final LinearLayout controlPanel;

  public final DeviceIconAndStateView iconView;

  public final LinearLayout errorPlaceholder;

  public final ImageButton myPositionButton;

  public final ImageButton openButton;

  public final SeekBar shutterAccessibilitySeekBar;

  public final ShutterSliderView shutterSlider;

  public final BannerView topBanner;

  public final BannerView bottomBanner;

  public final ImageButton stopButton;

  public final ProgressBar waitingIndicator;

  /**
   * Written by the subclass's setAwning. getAwning returns the last value set, or null before the
   * first call.
   */
  protected Awning mAwning;

  protected DorbevioViewModel mViewModel;

  /**
   * Fields are filled by argument position, and several parameter names differ from the field they
   * feed. contentContainer takes bottomLayout, controlPanel takes openLayout, myPositionButton
   * takes openButton, openButton takes stopButton and stopButton takes refreshButton. Callers must
   * therefore order arguments by the field, not by the parameter name.
   */
  protected AwningDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, ImageButton closeButton, LinearLayout bottomLayout,
      LinearLayout openLayout, DeviceIconAndStateView iconView, LinearLayout tiltLayout,
      LinearLayout closedLayout, ImageButton openButton, ImageButton stopButton,
      ProgressBar percentOfCompletion, SeekBar positionSeekBar, ShutterSliderView shutterSlider,
      BannerView topBanner, BannerView bottomBanner, ImageButton refreshButton,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.closeButton = closeButton;
    this.contentContainer = bottomLayout;
    this.controlPanel = openLayout;
    this.iconView = iconView;
    this.errorPlaceholder = closedLayout;
    this.myPositionButton = openButton;
    this.openButton = stopButton;
    this.shutterAccessibilitySeekBar = positionSeekBar;
    this.shutterSlider = shutterSlider;
    this.topBanner = topBanner;
    this.bottomBanner = bottomBanner;
    this.stopButton = refreshButton;
    this.waitingIndicator = progressBar;
  }

  public Awning getAwning() {
    return mAwning;
  }

  public DorbevioViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAwning(Awning awning);

  public abstract void setViewModel(DorbevioViewModel viewModel);

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), so no custom binding component is
   * passed.
   */
  public static AwningDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AwningDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root's XML layout parameters are not resolved
    // against any container, and the caller must attach the returned root itself.
    return ViewDataBinding.<AwningDetailsBinding>inflateInternal(inflater, R.layout.activity_awning_details, null, false, component);
  }
}
