/*
 * Typed view holder for the onboarding finalize layout. It exposes only the title TextView,
 * although the constructor receives five views, including an animation view, two progress texts
 * and a progress ring. There are no bindable variables, so callers set the title directly after
 * inflating through the static methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.maison.connectee.R;

@SuppressWarnings("unchecked")
public abstract class ActivityOnboardingFinalizeHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    protected ActivityOnboardingFinalizeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView progressAnimation
        , TextView progressIndicator
        , TextView progressLabel
        , ProgressBar progressRing
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ActivityOnboardingFinalizeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Preferred entry point: it supplies DataBindingUtil's default component to the deprecated
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnboardingFinalizeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent, so the caller must attach the returned root view
        // itself.
        return (ActivityOnboardingFinalizeHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_finalize_home,
            null,
            false,
            component);
    }
}
