/*
 * Holds the page indicator and ViewPager2 of the activity_setup_water_leak_sensor layout and
 * inflates that layout detached, with no parent.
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

public abstract class SetupWaterLeakSensorBinding extends ViewDataBinding {
  @NonNull
  public final ViewPagerIndicator pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  protected SetupWaterLeakSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerIndicator pageIndicator, ViewPager2 viewPager) {
    // Only stores the two views; the indicator and pager are not linked here, so code using the
    // binding must connect them.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SetupWaterLeakSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component; this is the non-deprecated way in.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupWaterLeakSensorBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // The cast depends on inflateInternal building this class's subclass for the water leak sensor
    // layout.
    return ((SetupWaterLeakSensorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_water_leak_sensor, null, false, bindingComponent));
  }
}
