/*
 * Abstract binding for the weather_station_item_view layout. It holds a nested title/subtitle
 * binding, a device icon, a detail layout and two text views, together with the WeatherStation the
 * item shows. The three-argument inflate passes the default component to the four-argument
 * overload, which inflates the layout under the given parent and casts the result. The abstract
 * setWeatherStation is the entry point a subclass uses to receive the station.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.WeatherStation;

public abstract class WeatherStationItemBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout, not a view, so its own views are reached through
     * it.
     */
    public final TitleSubtitleBinding infoInclude;

    public final com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView deviceIcon;

    public final LinearLayout detailLayout;

    public final TextView stateText;
    public final TextView nameText;

    /**
     * Not assigned anywhere in this class, so it stays null unless a subclass stores a value.
     */
    protected WeatherStation weatherStation;

    /**
     * Fields are matched by position. groupName becomes nameText, info becomes infoInclude and
     * deviceState becomes stateText.
     */
    protected WeatherStationItemBinding(Object bindingComponent, View root_, int localFieldCount, TextView groupName, TextView nameLabel, TitleSubtitleBinding info, TextView deviceState, TextView stateLabel, ImageView button, ImageView configureButton,
                                        LinearLayout detailLayout, com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView deviceIcon) {
        super(bindingComponent, root_, localFieldCount);
        this.nameText = groupName;
        this.infoInclude = info;
        this.stateText = deviceState;
        this.detailLayout = detailLayout;
        this.deviceIcon = deviceIcon;
    }
    public static WeatherStationItemBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot_) {
        return inflate(inflater, root, attachToRoot_, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeatherStationItemBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot_, Object component) {
        // The layout inflated here is weather_station_item_view, and the cast relies on that
        // layout's binding extending this type.
        return (WeatherStationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.weather_station_item_view, root, attachToRoot_, component);
    }

    /**
     * The subclass decides whether to store the station and whether to refresh the views.
     */
    public abstract void setWeatherStation(WeatherStation weatherStation);

}
