/*
 * Binds the waiting-for-deploy layout and keeps only its ConstraintLayout container as a field,
 * although the constructor also receives a title, a progress bar and a subtitle. The class holds
 * no variables and has no binding logic. Callers inflate it through the static methods and work
 * with the container or the root directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

@SuppressWarnings("unchecked")
public abstract class ActivityWaitingForDorbevioDeployBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    protected ActivityWaitingForDorbevioDeployBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , ProgressBar progress
        , TextView subtitle
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ActivityWaitingForDorbevioDeployBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component from DataBindingUtil so callers need not use the
        // deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWaitingForDorbevioDeployBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attach is false, so the caller is responsible for placing the
        // returned root in the view hierarchy.
        return (ActivityWaitingForDorbevioDeployBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_waiting_for_dorbevio_deploy,
            null,
            false,
            component);
    }
}
