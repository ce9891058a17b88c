/*
 * Binds a layout whose only exposed view is a fragment container, in which a caller can host
 * fragments. The inflate methods build the layout under an optional parent and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.orange.maison.connectee.R;

public abstract class DeviceSelectUsageBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  protected DeviceSelectUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and attachToRoot decides
   * whether the inflated view is also added to root.
   */
  public static DeviceSelectUsageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSelectUsageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DeviceSelectUsageBinding>inflateInternal(inflater, R.layout.fragment_device_select_usage, root, attachToRoot, component);
  }
}
