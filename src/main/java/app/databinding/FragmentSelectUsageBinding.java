/*
 * Declares the data binding type for the fragment_select_usage layout and exposes its title, its
 * subtitle and its ExpandableGridView of usages. Callers inflate it within a fragment's container
 * and then work through those public fields. ViewDataBinding.inflateInternal creates the concrete
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.ExpandableGridView;
import com.orange.maison.connectee.R;

public abstract class FragmentSelectUsageBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final ExpandableGridView usageGrid;

  protected FragmentSelectUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, ExpandableGridView usageGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.usageGrid = usageGrid;
  }

  public static FragmentSelectUsageBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToRoot) {
    return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectUsageBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToRoot, Object component) {
    // Deprecated overload; the three-argument form calls it with DataBindingUtil's default
    // component and forwards the container and attach flag unchanged.
    return (FragmentSelectUsageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_usage, container, attachToRoot, component);
  }
}
