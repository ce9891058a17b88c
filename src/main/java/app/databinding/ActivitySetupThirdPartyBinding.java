/*
 * Wraps the third-party setup layout, whose only exposed view is a ViewPager2 held in pager, so
 * the owning screen can attach an adapter to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;

@SuppressWarnings("unchecked")
public abstract class ActivitySetupThirdPartyBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    protected ActivitySetupThirdPartyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    @NonNull
    public static ActivitySetupThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the component overload with DataBindingUtil's default component, which keeps the
        // deprecated signature out of call sites.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetupThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the pager is not laid out until the caller
        // adds the root to a window.
        return (ActivitySetupThirdPartyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_third_party,
            null,
            false,
            component);
    }
}
