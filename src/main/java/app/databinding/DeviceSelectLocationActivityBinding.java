/*
 * Holds the list and title views of a location selection layout and builds that layout through
 * ViewDataBinding.inflateInternal from either of two static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class DeviceSelectLocationActivityBinding extends ViewDataBinding {

    //region variables(final)
    public final android.widget.ListView deviceList;
    public final android.widget.TextView titleText;
    //endregion

    //region constructor
    protected DeviceSelectLocationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                     , android.widget.ListView deviceList, android.widget.TextView titleText) {
        // The base class takes the root and the watched-field count first; the two views arrive
        // already looked up and are only stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceList = deviceList;
        this.titleText = titleText;
    }
    //endregion

    //region methods(static)
    public static DeviceSelectLocationActivityBinding inflate(LayoutInflater inflater) {
        // Passes the default component so both overloads end in the same inflateInternal call.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceSelectLocationActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must place the returned
        // root view itself.
        return (DeviceSelectLocationActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_select_location, null, false, component);
    }
    //endregion
}
