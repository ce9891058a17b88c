/*
 * Holds the views of the shutter detail screen together with two bindable values: the Shutter
 * being shown and a DorbevioViewModel. Inflation takes only an inflater and returns a detached
 * concrete subclass. That subclass implements setDeviceState and setBaseViewModel, and the getters
 * read back the protected fields. Sixteen views are kept as fields, often under names that differ
 * from their constructor parameters, so check the constructor body before relying on a name.
 */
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

public abstract class ShutterDetailsBinding3 extends ViewDataBinding {

    /**
     * Assigned from the constructor parameter contentLayout.
     */
    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Assigned from the constructor parameter powerButton.
     */
    @NonNull
    public final ImageButton myPositionButton;

    /**
     * Assigned from the constructor parameter controlsLayout.
     */
    @NonNull
    public final LinearLayout controlPanel;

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

    /**
     * Assigned from positionSeekBar. It is a separate widget from shutterSlider below, and nothing
     * in this class links their values.
     */
    @NonNull
    public final SeekBar shutterAccessibilitySeekBar;

    /**
     * A custom slider view type. Position changes on it are handled by code outside this binding.
     */
    @NonNull
    public final ShutterSliderView shutterSlider;

    @NonNull
    public final BannerView topBanner;

    /**
     * Shares the BannerView type with topBanner, so only argument position tells the two apart.
     */
    @NonNull
    public final BannerView bottomBanner;

    @NonNull
    public final ImageButton stopButton;

    /**
     * Assigned from the parameter that is also named progressBar. It is one of two ProgressBar
     * fields, so position matters.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar waitingIndicator;
    @NonNull
    public final LinearLayout errorPlaceholder;

    /**
     * Null until setDeviceState is called, and setDeviceState may set it back to null.
     */
    @Bindable
    protected Shutter deviceState;

    /**
     * Null until setBaseViewModel is called. The setter accepts null.
     */
    @Bindable
    protected DorbevioViewModel baseViewModel;

    /**
     * Arguments are matched by position. The four LinearLayouts, two ProgressBars, four
     * ImageButtons and two BannerViews share types, so a swap compiles but binds the wrong view.
     * The progressBar field takes progressBar; waitingIndicator takes loadingBar.
     */
    protected ShutterDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout, ImageButton powerButton, LinearLayout controlsLayout,
            LinearLayout statusLayout, DeviceIconAndStateView iconAndState,
            LinearLayout DeviceIconAndStateLayoutBinder, LinearLayout sliderLayout,
            ImageButton openButton, ImageButton closeButton, ProgressBar loadingBar,
            SeekBar positionSeekBar, ShutterSliderView shutterSlider, BannerView topBanner,
            BannerView bottomBanner, ImageButton stopButton, ProgressBar progressBar,
            LinearLayout errorPlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentLayout;
        this.myPositionButton = powerButton;
        this.controlPanel = controlsLayout;
        this.statusLayout = statusLayout;
        this.iconAndState = iconAndState;
        this.sliderLayout = sliderLayout;
        this.openButton = openButton;
        this.closeButton = closeButton;
        this.shutterAccessibilitySeekBar = positionSeekBar;
        this.shutterSlider = shutterSlider;
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.stopButton = stopButton;
        this.progressBar = progressBar;
        this.waitingIndicator = loadingBar;
        this.errorPlaceholder = errorPlaceholder;
    }

    @NonNull
    public static ShutterDetailsBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Adds the default binding component and delegates to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShutterDetailsBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false: getRoot() comes back detached, and the caller
        // installs it.
        return inflateInternal(inflater, R.layout.activity_shutter_details, null, false, component);
    }

    public Shutter getDeviceState() {
        return deviceState;
    }

    /**
     * Abstract here; the concrete subclass stores the value that getDeviceState returns.
     */
    public abstract void setDeviceState(@Nullable Shutter deviceState);

    public DorbevioViewModel getBaseViewModel() {
        return baseViewModel;
    }

    /**
     * Implemented by the concrete subclass; getBaseViewModel reads the field it writes.
     */
    public abstract void setBaseViewModel(@Nullable DorbevioViewModel baseViewModel);
}
