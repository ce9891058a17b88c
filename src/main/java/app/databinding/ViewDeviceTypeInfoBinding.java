/*
 * Exposes an icon, a name text and the root ConstraintLayout of a device type info layout, and
 * inflates that layout into an optional parent. Without layout variables, the caller fills the
 * icon and name directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ViewDeviceTypeInfoBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ConstraintLayout rootLayout;

  public final TextView nameText;

  /**
   * Stores the three views under their own names; a subclass must pass them in the order icon,
   * rootLayout, nameText.
   */
  protected ViewDeviceTypeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout rootLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }

  public static ViewDeviceTypeInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceTypeInfoBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root still supplies layout parameters to the inflated view, which
    // is returned detached.
    return (ViewDeviceTypeInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_device_type_info, root, attachToRoot, component);
  }
}
