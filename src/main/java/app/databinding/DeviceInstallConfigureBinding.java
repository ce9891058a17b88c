/*
 * Declares the views of the device install configure screen: title, description, icon, a name
 * input with error text, next and cancel buttons, and a progress bar with an overlay. Unlike the
 * inflate methods that take only an inflater, inflate here takes a parent ViewGroup and an attach
 * flag and passes both through. Each inflate path ends in inflateInternal with the
 * fragment_device_install_configure layout and casts the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class DeviceInstallConfigureBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final com.orange.labs.smartfamily.utils.ui.ClearableEditText nameInput;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.view.View overlay;

    /**
     * Receives 13 views in a fixed order that the subclass call must follow; ten of them are kept
     * in public fields.
     */
    protected DeviceInstallConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton actionButton
        , android.widget.TextView titleText
        , android.widget.TextView descriptionText
        , android.widget.Button nextButton
        , android.widget.Button cancelButton
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView errorText
        , com.orange.labs.smartfamily.utils.ui.ClearableEditText nameInput
        , android.widget.ProgressBar progressBar
        , android.widget.LinearLayout actionLayout
        , android.view.View overlay
        , android.widget.TextView nameLabel
        , android.widget.ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.nameInput = nameInput;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.iconView = iconView;
    }

    @NonNull
    public static DeviceInstallConfigureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceInstallConfigureBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged to inflateInternal.
        return (DeviceInstallConfigureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_install_configure, root, attachToRoot, component);
    }
}
