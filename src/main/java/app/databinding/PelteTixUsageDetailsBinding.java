/*
 * Abstract binding for the fragment_wall_switch_usage_details layout that exposes an action button
 * and a progress bar. inflate calls inflateWithComponent with the default binding component, and
 * that method inflates the layout under the given parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class PelteTixUsageDetailsBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ProgressBar progressBar;

    protected PelteTixUsageDetailsBinding(Object bindingComponent, View root_, int localFieldCount, Button btnChoose, ProgressBar progressBar) {

        super(bindingComponent, root_, localFieldCount);

        // The button passed as btnChoose is stored under the public name actionButton.
        this.actionButton = btnChoose;
        this.progressBar = progressBar;
    }

    public static PelteTixUsageDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot_) {
        return inflateWithComponent(inflater, root, attachToRoot_, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PelteTixUsageDetailsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot_, Object component) {
        // Inflate the binding object
        return (PelteTixUsageDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wall_switch_usage_details, root, attachToRoot_, component);
    }

}
