/*
 * Gives typed access to the check box, icon, root, title and subtitle of one device selection row.
 * The concrete binding maps the layout's views and passes them to the constructor in parameter
 * order. After that, each final field refers to the same view for the binding's lifetime. The
 * class declares no data variables, so callers fill the row by writing to the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.SimpleCheckBox;
import com.orange.maison.connectee.R;

/**
 * Row views for view_dorbevio_tunnel_device_selection_item. The parameter order must match the
 * subclass casts.
 */
public abstract class DeviceSelectionItemBinding extends ViewDataBinding {
  public final SimpleCheckBox checkBox;

  public final DeviceIconAndStateView icon;

  public final ConstraintLayout root;

  public final TextView title;

  public final TextView subtitle;

  protected DeviceSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleCheckBox checkBox, DeviceIconAndStateView icon, ConstraintLayout root, TextView title,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * With attachToRoot false, root is used only to resolve the row's layout parameters, and the row
   * is not added to it yet.
   */
  public static DeviceSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DeviceSelectionItemBinding>inflateInternal(inflater, R.layout.view_dorbevio_tunnel_device_selection_item, root, attachToRoot, component);
  }
}
