/*
 * Holds the views of the colored light bulb detail screen and two bindable models: a
 * DorbevioViewModel and a LightBulbViewModel that carries the bulb state. Inflation takes only an
 * inflater and returns a concrete subclass. That subclass calls this constructor with its views
 * and implements the two abstract setters, while the getters here read the protected fields back.
 * There is no parent and no attachment, so after inflate the caller must place getRoot() itself
 * and then call setViewModel and setBulbState.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.lightbulb2.LightBulbViewModel;
import device.details.DorbevioViewModel;

import com.orange.labs.smartfamily.devices.coloredlightbulb.common.BulbSettingsView;
import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView;
import com.orange.maison.connectee.R;

public abstract class ColoredLightBulbDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final BulbSettingsView bulbSettings;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final DeviceIconAndStateView deviceIconAndState;

    /**
     * This is the binding of an included layout rather than a View. Its child views are reached
     * through that binding's own fields.
     */
    @NonNull
    public final ItemTextBinding brightnessControl;

    /**
     * This is also an included layout's binding, typed DisconnectedObjectMessageBinding, so it is
     * not a view that can be shown or hidden directly.
     */
    @NonNull
    public final DisconnectedObjectMessageBinding colorControl;

    @NonNull
    public final LinearLayout sideLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final BannerView topBanner;

    @NonNull
    public final BannerView bottomBanner;

    @NonNull
    public final PowerSwitchView powerSwitch;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Null until setViewModel is called, like bulbState with its setter.
     */
    @Bindable
    protected DorbevioViewModel viewModel;

    /**
     * Like viewModel, it has no initializer and is written through setBulbState, so getBulbState
     * returns null before that call.
     */
    @Bindable
    protected LightBulbViewModel bulbState;

    /**
     * Arguments are matched by position. Several of them share the LinearLayout or BannerView
     * type, so a reordered call still compiles but stores the wrong view in a field such as
     * topBanner or sideLayout.
     */
    protected ColoredLightBulbDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout contentLayout, BulbSettingsView bulbSettings,
            LinearLayout controlsLayout, DeviceIconAndStateView deviceIconAndState,
            ItemTextBinding brightnessControl, LinearLayout DeviceIconAndStateLayoutBinder,
            DisconnectedObjectMessageBinding colorControl, LinearLayout sideLayout,
            ScrollView scrollView, BannerView topBanner, BannerView bottomBanner,
            PowerSwitchView powerSwitch, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.bulbSettings = bulbSettings;
        this.controlsLayout = controlsLayout;
        this.deviceIconAndState = deviceIconAndState;
        this.brightnessControl = brightnessControl;
        this.colorControl = colorControl;
        this.sideLayout = sideLayout;
        this.scrollView = scrollView;
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.powerSwitch = powerSwitch;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ColoredLightBulbDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and delegates to the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ColoredLightBulbDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToRoot false. The root view therefore comes back
        // detached and without parent-derived layout parameters until the caller installs it.
        return inflateInternal(inflater, R.layout.activity_colored_light_bulb_details, null, false, component);
    }

    public DorbevioViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Declared abstract here; the concrete subclass implements it, and getViewModel returns the
     * protected field.
     */
    public abstract void setViewModel(@Nullable DorbevioViewModel viewModel);

    public LightBulbViewModel getBulbState() {
        return bulbState;
    }

    /**
     * Same pattern as setViewModel: the subclass implements it, and getBulbState reads the field
     * it writes.
     */
    public abstract void setBulbState(@Nullable LightBulbViewModel bulbState);
}
