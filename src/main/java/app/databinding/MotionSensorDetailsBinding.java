/*
 * Declares the motion sensor details views and two bindable variables, a MotionSensor device and a
 * DorbevioViewModel status. Several public fields take constructor arguments with different names,
 * so the assignments in the constructor decide which view each field points to. There is a getter
 * for status but none for device. inflate builds the activity_motion_sensor_details layout without
 * a parent through the default component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Base binding for the motion sensor details layout. Subclasses implement the setters for
 * device and status.
 */
public abstract class MotionSensorDetailsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set from the actionLayout argument, not from a parameter of the same name.
     */
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat enableSwitch;
    @NonNull
    public final android.widget.LinearLayout stateLayout;
    @NonNull
    public final com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView deviceStateView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.orange.labs.smartfamily.devices.common.ui.BannerView errorBanner;
    @NonNull
    public final com.orange.labs.smartfamily.devices.common.ui.BannerView warningBanner;
    /**
     * Set from the constructor's progressBar argument.
     */
    @NonNull
    public final android.widget.ProgressBar waitingEventsIndicator;
    /**
     * Set from the constructor's loadingBar argument; statusProgressBar is another progress bar
     * that gets no field.
     */
    @NonNull
    public final android.widget.ProgressBar waitingIndicator;
    /**
     * Written only through the abstract setDevice; no getter exists for it.
     */
    @Bindable
    protected com.orange.smartlife.client.device.MotionSensor device;
    @Bindable
    protected device.details.DorbevioViewModel status;

    /**
     * 17 views in a fixed order the subclass call must match; nine are kept in fields.
     */
    protected MotionSensorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionLayout
        , androidx.appcompat.widget.SwitchCompat enableSwitch
        , android.widget.LinearLayout stateLayout
        , com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView deviceStateView
        , android.widget.LinearLayout headerLayout
        , android.widget.LinearLayout infoLayout
        , androidx.recyclerview.widget.RecyclerView eventsView
        , android.widget.LinearLayout footerLayout
        , android.widget.LinearLayout detailsLayout
        , android.widget.Button actionButton
        , android.widget.ImageView iconView
        , android.widget.ProgressBar statusProgressBar
        , androidx.core.widget.NestedScrollView scrollView
        , com.orange.labs.smartfamily.devices.common.ui.BannerView errorBanner
        , com.orange.labs.smartfamily.devices.common.ui.BannerView warningBanner
        , android.widget.ProgressBar progressBar
        , android.widget.ProgressBar loadingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = actionLayout;
        this.enableSwitch = enableSwitch;
        this.stateLayout = stateLayout;
        this.deviceStateView = deviceStateView;
        this.scrollView = scrollView;
        this.errorBanner = errorBanner;
        this.warningBanner = warningBanner;
        this.waitingEventsIndicator = progressBar;
        this.waitingIndicator = loadingBar;
    }

    // setters
    public abstract void setDevice(@Nullable com.orange.smartlife.client.device.MotionSensor device);

    /**
     * Returns the field as stored, null until a value has been put there.
     */
    public device.details.DorbevioViewModel getStatus() {
        return status;
    }

    public abstract void setStatus(@Nullable device.details.DorbevioViewModel status);

    @NonNull
    public static MotionSensorDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component and no parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MotionSensorDetailsBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The returned root is unattached until the caller adds it.
        return (MotionSensorDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_motion_sensor_details, null, false, component);
    }

}
