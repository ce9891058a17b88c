/*
 * Holds the setup pager and its indicator as public final fields and inflates
 * activity_setup_colored_light_bulb without a parent, using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.viewpagerindicator.ViewPagerIndicator;

import com.orange.maison.connectee.R;

/**
 * Binding for activity_setup_colored_light_bulb: the install steps pager and its indicator.
 */
public abstract class ViewPagerBindingBase extends ViewDataBinding {
  public final ViewPagerIndicator pagerIndicator;

  public final ViewPager2 viewPager;

  protected ViewPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerIndicator pagerIndicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  /**
   * No parent and no attaching, so the caller places the root, for example through setContentView.
   */
  public static ViewPagerBindingBase inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_colored_light_bulb, null, false, DataBindingUtil.getDefaultComponent());
  }
}
