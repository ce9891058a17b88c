/*
 * Binding for a stateful device selection row. The included row is exposed as its own binding,
 * deviceSelectionItem, so its views are reached through that nested object rather than through
 * fields here. The inflate methods build the row under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Row for device selection in the dorbevio tunnel. It adds a status text and its container around
 * an included device selection item.
 */
public abstract class TunnelStatefulDeviceSelectionItemBinding extends ViewDataBinding {
  public final DeviceSelectionItemBinding deviceSelectionItem;

  public final TextView statusText;

  public final LinearLayout statusContainer;

  protected TunnelStatefulDeviceSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeviceSelectionItemBinding deviceSelectionItem, TextView statusText,
      LinearLayout statusContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSelectionItem = deviceSelectionItem;
    this.statusText = statusText;
    this.statusContainer = statusContainer;
  }

  /**
   * Delegates with the default component. root still gives layout parameters, and with
   * attachToRoot false the caller must add the row itself.
   */
  public static TunnelStatefulDeviceSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TunnelStatefulDeviceSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the row layout and returns it typed as this binding.
    return ViewDataBinding.<TunnelStatefulDeviceSelectionItemBinding>inflateInternal(inflater, R.layout.view_dorbevio_tunnel_stateful_device_selection_item, root, attachToRoot, component);
  }
}
