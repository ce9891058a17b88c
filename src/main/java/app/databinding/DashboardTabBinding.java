/*
 * Gives typed access to the dashboard tab layout and exposes its coordinator and swipe-refresh
 * views as public final fields. Callers create it through inflate, which builds the layout
 * resource under an optional parent and hands back the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orange.maison.connectee.R;

public abstract class DashboardTabBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The coordinatorLayout and refreshLayout arguments are stored under fields of the same names.
   * Their positions in the argument list must match what subclasses pass in.
   */
  protected DashboardTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView autoTunnelInfoCard,
      FragmentContainerView disconnectedBanner, FragmentContainerView disconnectedObject,
      FragmentContainerView gridLayout,
      CoordinatorLayout coordinatorLayout, FragmentContainerView invitationCard,
      FragmentContainerView deactivatedRegionBanner,
      SwipeRefreshLayout refreshLayout, LinearLayout deviceButtonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static DashboardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root may be null. In that case the tree is returned without a parent, whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dashboard tab layout resource and returns it already typed as this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_tab, root, attachToRoot, component);
  }
}
