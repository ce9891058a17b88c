/*
 * Gives a group details list row typed access to its icon, root layout, title and subtitle, plus a
 * DeviceItem variable named viewModel. The generated subclass supplies the views through the
 * constructor and implements setViewModel, which stores into mViewModel for getViewModel to
 * return. Rows are built with inflate from group_details_item_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconView;
import com.orange.maison.connectee.R;

import app.device3.DeviceItem;

public abstract class GroupDetailsItemViewBinding extends ViewDataBinding {
  public final DeviceIconView icon;

  public final ConstraintLayout rootLayout;

  public final TextView title;

  public final TextView subtitle;

  /**
   * Null until setViewModel runs. getViewModel returns the last value set.
   */
  protected DeviceItem mViewModel;

  protected GroupDetailsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceIconView icon, ConstraintLayout rootLayout, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  public DeviceItem getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(DeviceItem viewModel);

  /**
   * With attachToRoot true, the inflated root is added to root right away.
   */
  public static GroupDetailsItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupDetailsItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<GroupDetailsItemViewBinding>inflateInternal(inflater, R.layout.group_details_item_view, root, attachToRoot, component);
  }
}
