/*
 * Holds typed references to the views of the door sensor details layout and two bindable
 * variables, a DoorSensor and a DorbevioViewModel, whose setters a concrete subclass supplies.
 * Callers get an instance through inflate, which builds the layout without a parent and returns it
 * cast to this type. The constructor receives eighteen views in a fixed parameter order and keeps
 * ten of them as public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.DoorSensor;
import device.details.DorbevioViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityDoorSensorDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final SwitchCompat enableSwitch;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final DeviceIconAndStateView iconAndState;

    @NonNull
    public final TextView title;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final BannerView banner;

    @NonNull
    public final BannerView secondaryBanner;

    @NonNull
    public final ProgressBar waitingEventsIndicator;

    @NonNull
    public final ProgressBar waitingIndicator;

    /**
     * getSensor returns this value as it is. setSensor is abstract, so how a new sensor is stored
     * and when the views rebind are decided by the concrete subclass.
     */
    @Bindable
    protected DoorSensor mSensor;

    @Bindable
    protected DorbevioViewModel mState;

    protected ActivityDoorSensorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout content
        , SwitchCompat enableSwitch
        , LinearLayout container
        , DeviceIconAndStateView iconAndState
        , LinearLayout titleContainer
        , LinearLayout mainContent
        , RecyclerView doorLogs
        , LinearLayout eventsContainer
        , LinearLayout historyButton
        , Button historyButtonLabel
        , TextView title
        , ImageView stateIcon
        , ProgressBar stateProgress
        , NestedScrollView scrollView
        , BannerView banner
        , BannerView secondaryBanner
        , ProgressBar loader
        , ProgressBar secondaryLoader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.enableSwitch = enableSwitch;
        // The view passed in as container is exposed under the name contentContainer.
        this.contentContainer = container;
        this.iconAndState = iconAndState;
        this.title = title;
        this.scrollView = scrollView;
        this.banner = banner;
        this.secondaryBanner = secondaryBanner;
        // The view passed as loader becomes waitingEventsIndicator, and secondaryLoader becomes
        // waitingIndicator. Because the names do not match, check which ProgressBar is meant
        // before changing either one.
        this.waitingEventsIndicator = loader;
        this.waitingIndicator = secondaryLoader;
    }

    public DoorSensor getSensor() {
        return mSensor;
    }

    /**
     * Null is allowed. The concrete subclass decides how the sensor is stored and when the views
     * are refreshed.
     */
    public abstract void setSensor(@Nullable DoorSensor sensor);

    public DorbevioViewModel getState() {
        return mState;
    }

    public abstract void setState(@Nullable DorbevioViewModel state);

    @NonNull
    public static ActivityDoorSensorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default component to the two-argument overload, so call sites
        // avoid the deprecated signature.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDoorSensorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so the caller must add the returned root
        // to a view hierarchy itself. The cast holds only if this layout resource maps to this
        // binding class.
        return (ActivityDoorSensorDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_door_sensor_details,
            null,
            false,
            component);
    }
}
