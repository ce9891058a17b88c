package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.lorvivik.details.ShutterSliderView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.Shutter;

import device.details.DorbevioViewModel;

/**
 * Views of the shutter details screen, plus the shutter and device state shown in them. Both
 * setters accept null.
 */
public abstract class ShutterDetailsBinding3 extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageButton powerButton;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final DeviceIconAndStateView iconAndState;

    @NonNull
    public final LinearLayout sliderLayout;

    @NonNull
    public final ImageButton openButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final SeekBar positionSeekBar;

    @NonNull
    public final ShutterSliderView shutterSlider;

    @NonNull
    public final BannerView topBanner;

    @NonNull
    public final BannerView bottomBanner;

    @NonNull
    public final ImageButton stopButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Null until setShutter is called, and setShutter may set it back to null.
     */
    @Bindable
    protected Shutter shutter;

    /**
     * Null until setDeviceState is called. The setter accepts null.
     */
    @Bindable
    protected DorbevioViewModel deviceState;

    /**
     * Arguments are matched by position. The four LinearLayouts, two ProgressBars, four
     * ImageButtons and two BannerViews share types, so a swap compiles but binds the wrong view.
     * The progressBar field takes the last argument, not loadingBar.
     */
    protected ShutterDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout, ImageButton powerButton, LinearLayout controlsLayout,
            LinearLayout statusLayout, DeviceIconAndStateView iconAndState,
            LinearLayout DeviceIconAndStateLayoutBinder, LinearLayout sliderLayout,
            ImageButton openButton, ImageButton closeButton, ProgressBar loadingBar,
            SeekBar positionSeekBar, ShutterSliderView shutterSlider, BannerView topBanner,
            BannerView bottomBanner, ImageButton stopButton, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.powerButton = powerButton;
        this.controlsLayout = controlsLayout;
        this.statusLayout = statusLayout;
        this.iconAndState = iconAndState;
        this.sliderLayout = sliderLayout;
        this.openButton = openButton;
        this.closeButton = closeButton;
        this.positionSeekBar = positionSeekBar;
        this.shutterSlider = shutterSlider;
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.stopButton = stopButton;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ShutterDetailsBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShutterDetailsBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent or attachment, so the caller attaches the root view.
        return inflateInternal(inflater, R.layout.activity_shutter_details, null, false, component);
    }

    public abstract void setShutter(@Nullable Shutter shutter);

    public abstract void setDeviceState(@Nullable DorbevioViewModel deviceState);
}
