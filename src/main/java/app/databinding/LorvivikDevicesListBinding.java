/*
 * Exposes a screen whose single exposed view is the devicesList RecyclerView. No bindable
 * variables are declared, so any list content comes from code that configures devicesList after
 * inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

public abstract class LorvivikDevicesListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView devicesList;

    protected LorvivikDevicesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView devicesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devicesList = devicesList;
    }

    @NonNull
    public static LorvivikDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default binding component and delegates to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LorvivikDevicesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the result is detached and the caller
        // must place getRoot() itself.
        return inflateInternal(inflater, R.layout.activity_lorvivik_devices_list, null, false, component);
    }
}
