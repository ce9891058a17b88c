/*
 * Abstract binding for the device install pairing fragment layout that exposes an animation view,
 * a status text and a container as public fields. inflate calls inflateWithComponent with the
 * default binding component, which inflates the layout under the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.maison.connectee.R;

public abstract class DeviceInstallPairingBinding extends ViewDataBinding {

    public final LottieAnimationView animation;

    public final ConstraintLayout container;

    public final TextView statusText;

    protected DeviceInstallPairingBinding(Object component, View root_, int localFieldCount, TextView statusText,
            LottieAnimationView animation, ProgressBar spinner,
            ConstraintLayout illusLayout, TextView statusTitle) {

        super(component, root_, localFieldCount);

        this.statusText = statusText;
        this.animation = animation;
        // The container field holds the view passed in as illusLayout, so code that looks for the
        // layout under that name finds it here.
        this.container = illusLayout;
    }
    /**
     * Whether the inflated root is added to root follows attachToRoot_. When it is false, root
     * only supplies layout parameters and the caller attaches the view later.
     */
    public static DeviceInstallPairingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot_) {
        return inflateWithComponent(inflater, root, attachToRoot_, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceInstallPairingBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot_, Object component) {
        // Inflate the binding object
        return (DeviceInstallPairingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_install_pairing, root, attachToRoot_, component);
    }
}
