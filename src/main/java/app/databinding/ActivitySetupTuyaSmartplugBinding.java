/*
 * Holds a ViewPager2 and its page indicator for the smart plug setup screen, and inflates that
 * layout. SetupTuyaSmartplugBindingImpl supplies both views from its bindings array, at slots 1
 * and 2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;
import com.orange.viewpagerindicator.ViewPagerIndicator;

public abstract class ActivitySetupTuyaSmartplugBinding extends ViewDataBinding {
  public final ViewPagerIndicator pagerIndicator;

  public final ViewPager2 viewPager;

  protected ActivitySetupTuyaSmartplugBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPagerIndicator pagerIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  public static ActivitySetupTuyaSmartplugBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupTuyaSmartplugBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching. The cast assumes that the binding built for
    // this layout is of this type.
    return (ActivitySetupTuyaSmartplugBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_tuya_smartplug, null, false, component);
  }
}
