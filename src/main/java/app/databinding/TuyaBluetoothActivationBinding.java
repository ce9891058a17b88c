/*
 * Holds the views of a Bluetooth activation screen, enable and cancel buttons, and one bindable
 * PermissionsViewModel, activationState. A concrete subclass implements setActivationState to
 * store that field. Inflation follows the same path as the other bindings: inflate fills in the
 * default component, then inflateWithComponent calls inflateInternal with the given parent and
 * attach flag.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.devicesetup.PermissionsViewModel;

import com.orange.maison.connectee.R;

public abstract class TuyaBluetoothActivationBinding extends ViewDataBinding {

    /**
     * Assigned from the constructor parameter named btn.
     */
    @NonNull
    public final Button enableButton;

    @NonNull
    public final Button cancelButton;

    /**
     * It has no initializer, so it stays null until setActivationState stores a value.
     */
    @Bindable
    protected PermissionsViewModel activationState;

    /**
     * Arguments are positional. The two Buttons are the first and last view arguments, and
     * swapping them swaps enableButton and cancelButton without any compile error.
     */
    protected TuyaBluetoothActivationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btn, ImageView imageView, TextView statusMessageText,
            Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enableButton = btn;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static TuyaBluetoothActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TuyaBluetoothActivationBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned root view.
        return inflateInternal(inflater, R.layout.fragment_tuya_device_bluetooth_activation, root, attachToRoot, component);
    }

    /**
     * Abstract here; the concrete subclass implements it and writes the protected activationState
     * field.
     */
    public abstract void setActivationState(@Nullable PermissionsViewModel activationState);
}
