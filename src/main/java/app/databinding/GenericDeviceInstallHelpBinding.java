/*
 * Exposes the device-install help layout as four final fields: a title, a message text, and
 * positive and negative buttons. No bindable variables are declared, so the caller fills the texts
 * and attaches click handlers after inflating with a parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class GenericDeviceInstallHelpBinding extends ViewDataBinding {

    /**
     * This button and negativeButton share a type, so only the order of the constructor arguments
     * decides which is which.
     */
    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final TextView messageText;

    /**
     * Arguments are positional. The two Buttons and the two TextViews share types, so swapping
     * positiveButton with negativeButton, or titleText with messageText, compiles but rewires the
     * fields.
     */
    protected GenericDeviceInstallHelpBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button positiveButton, TextView titleText, Button negativeButton,
            ImageView imageView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }

    @NonNull
    public static GenericDeviceInstallHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component; root and attachToRoot pass through as given.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenericDeviceInstallHelpBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Loads the help layout into root. With attachToRoot true the tree is also added to root;
        // with false, root only shapes the layout parameters.
        return inflateInternal(inflater, R.layout.fragment_generic_device_install_main_help, root, attachToRoot, component);
    }
}
