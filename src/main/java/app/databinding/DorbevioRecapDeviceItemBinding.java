/*
 * Abstract binding for the view_dorbevio_recap_device_item layout that holds its icon, container
 * and three text views as final public fields set once in the constructor. The three-argument
 * inflate passes the default binding component to the four-argument overload, which inflates the
 * layout under the given parent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Item binding for one device row in the dorbevio recap.
 */
public abstract class DorbevioRecapDeviceItemBinding extends ViewDataBinding {

    public final com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView deviceIcon;

    public final ConstraintLayout container;

    public final TextView detailText;
    public final TextView nameText;
    public final TextView stateText;


    protected DorbevioRecapDeviceItemBinding(Object bindingComponent, View root, int localFieldCount, com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView deviceIcon, ConstraintLayout container, TextView detailText,
                                             TextView nameText, TextView stateText) {

        // The superclass must be set up first, so the view fields are assigned only after the
        // ViewDataBinding constructor has run.
        super(bindingComponent, root, localFieldCount);
        this.deviceIcon = deviceIcon;
        this.container = container;
        this.detailText = detailText;
        this.nameText = nameText;
        this.stateText = stateText;
    }
    /**
     * Same as the four-argument overload, with DataBindingUtil's default component supplied.
     */
    public static DorbevioRecapDeviceItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot_) {
        return inflate(inflater, root, attachToRoot_, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DorbevioRecapDeviceItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot_, Object component) {
        // The cast holds because the binding created for this layout extends this abstract type.
        // With attachToRoot_ true, the new row is added to root right away.
        return (DorbevioRecapDeviceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_dorbevio_recap_device_item, root, attachToRoot_, component);
    }

}
