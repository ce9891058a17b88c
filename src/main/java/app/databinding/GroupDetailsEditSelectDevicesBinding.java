/*
 * Declares the views of a device-selection screen: a RecyclerView, an OK button and a title. The
 * concrete GroupDetailsEditSelectDevicesBindingImpl maps those views and passes them to this
 * constructor. Callers get an instance through inflate, which takes no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

public abstract class GroupDetailsEditSelectDevicesBinding extends ViewDataBinding {

    /**
     * List content is not bound here. Callers configure this RecyclerView themselves after
     * inflation.
     */
    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView title;

    protected GroupDetailsEditSelectDevicesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView deviceList, Button okButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceList = deviceList;
        this.okButton = okButton;
        this.title = title;
    }

    @NonNull
    public static GroupDetailsEditSelectDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // The overload below fixes the parent and the attach flag to null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GroupDetailsEditSelectDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached tree, so the caller must install getRoot() before anything is shown.
        return inflateInternal(inflater, R.layout.activity_group_details_edit_select_devices, null, false, component);
    }
}
