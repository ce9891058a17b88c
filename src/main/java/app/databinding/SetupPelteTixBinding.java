/*
 * Exposes the ViewPager2 and ViewPagerIndicator of the activity_setup_wall_switch layout. A
 * concrete subclass supplies both views through the protected constructor, and inflate returns a
 * detached tree built with the default binding component.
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

public abstract class SetupPelteTixBinding extends ViewDataBinding {

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Both views are stored as given; no variables are declared.
   */
  protected SetupPelteTixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerIndicator pagerIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SetupPelteTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupPelteTixBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @NonNull Object dataBindingComponent) {
    // A null parent and attachToRoot false, so the activity attaches the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_wall_switch, null, false, dataBindingComponent);
  }
}
