package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Exposes the bulb setup pager and its page indicator.
 */
public abstract class ViewPagerBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.orange.viewpagerindicator.ViewPagerIndicator pagerIndicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected ViewPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.orange.viewpagerindicator.ViewPagerIndicator pagerIndicator
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerIndicator = pagerIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ViewPagerBindingBase inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPagerBindingBase inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewPagerBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_colored_light_bulb, null, false, component);
    }
}
