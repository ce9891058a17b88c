/*
 * Declares the data binding type for the fragment_dashboard_groups layout and exposes the groups
 * container, an empty view and the groups RecyclerView. inflate takes the fragment's container and
 * attachToRoot flag and passes them to inflateInternal, so the root's layout params come from that
 * container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

public abstract class FragmentDashboardGroupsBinding extends ViewDataBinding {
  public final LinearLayout groupsContainer;

  public final LinearLayout emptyView;

  public final RecyclerView groupsList;

  protected FragmentDashboardGroupsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout groupsContainer, LinearLayout emptyView,
      RecyclerView groupsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupsContainer = groupsContainer;
    this.emptyView = emptyView;
    this.groupsList = groupsList;
  }

  public static FragmentDashboardGroupsBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. container may be null, in which case the
    // root gets no layout params from a parent.
    return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardGroupsBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToRoot, Object component) {
    return (FragmentDashboardGroupsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_groups, container, attachToRoot, component);
  }
}
