/*
 * Declares the abstract binding type for the smart-plug setup layout, which holds a page indicator
 * and a ViewPager2. Its static inflate helpers inflate that layout with a binding component and
 * cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;
import com.orange.viewpagerindicator.ViewPagerIndicator;

public abstract class SmartPlugSetupBinding extends ViewDataBinding {
    @NonNull
    public final ViewPagerIndicator pagerIndicator;
    @NonNull
    public final ViewPager2 viewPager;

    protected SmartPlugSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPagerIndicator pagerIndicator, ViewPager2 viewPager) {
        // The two views are stored as public final fields so callers can wire the pager and
        // indicator directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerIndicator = pagerIndicator;
        this.viewPager = viewPager;
    }

    @Deprecated
    public static SmartPlugSetupBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             Object component) {
        // Inflates with no parent and without attaching; the cast relies on the layout's binding
        // class extending this type.
        return (SmartPlugSetupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_smartplug, null, false, component);
    }

    @NonNull
    public static SmartPlugSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which stays null unless the app has set one through
        // DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
