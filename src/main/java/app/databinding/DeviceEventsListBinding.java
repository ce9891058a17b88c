/*
 * Exposes the RecyclerView of the device events list layout and inflates that layout without a
 * parent through the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class DeviceEventsListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected DeviceEventsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The RecyclerView is the only view kept in a field.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DeviceEventsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component; the result is not attached to any parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceEventsListBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the caller must attach the returned root view itself.
        return (DeviceEventsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_events_list, null, false, component);
    }
}
