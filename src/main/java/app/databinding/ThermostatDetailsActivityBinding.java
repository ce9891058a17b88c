/*
 * Holds the views of the thermostat details activity layout and two bound values, a
 * DorbevioViewModel and a Thermostat. The views cover status, heating, mode, fan and humidity
 * rows, two banners, a ThermostatDisplayView, a temperature text and a progress bar. The getters
 * read the protected fields, while the abstract setters leave storing and rendering to a subclass.
 * inflate inflates R.layout.activity_thermostat_details with no parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.dordatix.details.ThermostatDisplayView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.Thermostat;

import device.details.DorbevioViewModel;

public abstract class ThermostatDetailsActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout heatingLayout;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView heatingText;
    @NonNull
    public final DeviceIconAndStateView deviceStatus;
    @NonNull
    public final LinearLayout modeLayout;
    @NonNull
    public final AppCompatImageView modeIcon;
    @NonNull
    public final TextView modeText;
    @NonNull
    public final LinearLayout fanLayout;
    @NonNull
    public final AppCompatImageView fanIcon;
    @NonNull
    public final TextView fanText;
    @NonNull
    public final LinearLayout humidityLayout;
    @NonNull
    public final AppCompatImageView humidityIcon;
    @NonNull
    public final TextView humidityText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View divider;
    @NonNull
    public final BannerView topBanner;
    @NonNull
    public final BannerView bottomBanner;
    @NonNull
    public final ThermostatDisplayView displayView;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final ProgressBar waitingIndicator;

    /**
     * Both fields default to null, so getViewModel and getDevice return null until a subclass
     * setter stores a value.
     */
    @Bindable
    protected DorbevioViewModel viewModel;
    @Bindable
    protected Thermostat device;

    /**
     * Twenty-six views are passed and twenty-three are stored. batteryLayout, scrollViewLayout and
     * hideLayout are not stored, so those views have no field on this binding.
     */
    protected ThermostatDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                               , LinearLayout rootLayout, AppCompatImageView statusIcon, TextView statusText, LinearLayout heatingLayout
                                               , LinearLayout coolingLayout, TextView heatingText, DeviceIconAndStateView deviceStatus, LinearLayout batteryLayout
                                               , LinearLayout modeLayout, AppCompatImageView modeIcon, TextView modeText, LinearLayout fanLayout
                                               , AppCompatImageView fanIcon, TextView fanText, LinearLayout humidityLayout, AppCompatImageView humidityIcon
                                               , TextView humidityText, ScrollView scrollView, LinearLayout scrollViewLayout, View divider, BannerView topBanner
                                               , BannerView bottomBanner, LinearLayout hideLayout, ThermostatDisplayView thermostatDisplay, TextView temperatureText
                                               , ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.heatingLayout = heatingLayout;
        // contentContainer holds the view passed as coolingLayout.
        this.contentContainer = coolingLayout;
        this.heatingText = heatingText;
        this.deviceStatus = deviceStatus;
        this.modeLayout = modeLayout;
        this.modeIcon = modeIcon;
        this.modeText = modeText;
        this.fanLayout = fanLayout;
        this.fanIcon = fanIcon;
        this.fanText = fanText;
        this.humidityLayout = humidityLayout;
        this.humidityIcon = humidityIcon;
        this.humidityText = humidityText;
        this.scrollView = scrollView;
        this.divider = divider;
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        // displayView holds the thermostatDisplay argument, and waitingIndicator below holds
        // progressBar.
        this.displayView = thermostatDisplay;
        this.temperatureText = temperatureText;
        this.waitingIndicator = progressBar;
    }

    /**
     * Returns the protected field directly; it has no null check and no fallback.
     */
    public DorbevioViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract: this class only keeps the field, and a subclass decides how the model reaches the
     * views.
     */
    public abstract void setViewModel(@Nullable DorbevioViewModel viewModel);

    /**
     * Abstract in the same way as setViewModel; getDevice reads whatever the subclass stored.
     */
    public abstract void setDevice(@Nullable Thermostat device);

    public Thermostat getDevice() {
        return device;
    }

    @NonNull
    public static ThermostatDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and no attach; the activity attaches the root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThermostatDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull Object dummy) {
        // The cast throws ClassCastException if the layout's binding is not a
        // ThermostatDetailsActivityBinding.
        return (ThermostatDetailsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_thermostat_details,
                null, false, dummy);
    }
}
