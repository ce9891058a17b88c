/*
 * Exposes the cancel and confirm buttons, a LottieAnimationView and the title and description
 * texts of the device pairing fragment layout. inflate inflates
 * R.layout.fragment_tuya_device_pairing into an optional parent and casts the binding to this
 * type. A subclass supplies the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.maison.connectee.R;

public abstract class TuyaDevicePairingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    /**
     * All five views are stored: titleText takes titleTextView and descriptionText takes
     * messageTextView.
     */
    protected TuyaDevicePairingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                               , Button cancelButton, Button confirmButton, LottieAnimationView animationView
                                               , TextView titleTextView, TextView messageTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.animationView = animationView;
        this.titleText = titleTextView;
        this.descriptionText = messageTextView;
    }

    @NonNull
    public static TuyaDevicePairingFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. attachToRoot true adds the view to root; false
        // only gives it root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TuyaDevicePairingFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy) {
        // The cast throws ClassCastException if the layout's binding is not a
        // TuyaDevicePairingFragmentBinding.
        return (TuyaDevicePairingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tuya_device_pairing,
                root, attachToRoot, dummy);
    }
}
