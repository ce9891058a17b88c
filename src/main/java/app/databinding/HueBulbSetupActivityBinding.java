/*
 * Holds a page indicator and a ViewPager2 for a setup layout and builds that layout through the
 * data binding runtime's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;
import com.orange.viewpagerindicator.ViewPagerIndicator;

public abstract class HueBulbSetupActivityBinding extends ViewDataBinding {

    //region variables(final)
    public final ViewPagerIndicator pagerIndicator;
    public final ViewPager2 pager;
    //endregion

    //region constructor
    protected HueBulbSetupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                             , ViewPagerIndicator pagerIndicator, ViewPager2 pager) {
        // The base class takes the root and the watched-field count before the two views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerIndicator = pagerIndicator;
        this.pager = pager;
    }
    //endregion

    //region methods(static)
    public static HueBulbSetupActivityBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component, so both overloads end in one inflateInternal call.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HueBulbSetupActivityBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attach, so the caller adds the returned root itself, for example
        // through setContentView(getRoot()).
        return (HueBulbSetupActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_hue_colored_light_bulb, null, false, component);
    }
    //endregion
}
