/*
 * Declares the binding for the third-party account detail layout, keeping public fields only for
 * the progress bar and overlay. Inflates that layout without a parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class DordatixAccountDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.view.View overlay;

    /**
     * Six views arrive in a fixed order the subclass call must match; only progressBar and overlay
     * are stored.
     */
    protected DordatixAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView iconView
        , android.widget.RelativeLayout headerLayout
        , android.widget.ProgressBar progressBar
        , android.view.View overlay
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.overlay = overlay;
    }

    @NonNull
    public static DordatixAccountDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DordatixAccountDetailBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root comes back unattached.
        return (DordatixAccountDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_party_dordatix_account_detail, null, false, component);
    }
}
