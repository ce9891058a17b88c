/*
 * Declares the data binding type for the activity_home layout, which holds its bottom navigation
 * view and inflates the layout with no parent. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which creates the concrete binding for the layout; the cast
 * expects that binding to extend this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.orange.maison.connectee.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container, BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    // Falls back to the default binding component that DataBindingUtil holds for the process.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }
}
