/*
 * Holds the next button, ViewPager2, page indicator and progress bar of the
 * activity_dorbevio_tunnel_configuration layout. It inflates that layout with no parent and no
 * attachment, leaving the caller to place the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;
import com.orange.viewpagerindicator.ViewPagerIndicator;

public abstract class DorbevioTunnelConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPagerIndicator pageIndicator;

  @NonNull
  public final ProgressBar progressBar;

  protected DorbevioTunnelConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button nextButton, ViewPager2 viewPager,
      ViewPagerIndicator pageIndicator, ProgressBar progressBar) {
    // Only stores the views handed in; connecting the indicator to the pager and driving the
    // progress bar are left to the code using this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DorbevioTunnelConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that supplies DataBindingUtil's default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DorbevioTunnelConfigurationBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
    return ((DorbevioTunnelConfigurationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dorbevio_tunnel_configuration, null, false, bindingComponent));
  }
}
