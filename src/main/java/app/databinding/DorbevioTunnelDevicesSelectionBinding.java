/*
 * Declares a binding with no bound variables: the constructor stores the views it keeps, and
 * inflate lets the data-binding library build the view tree and return this typed holder. No
 * setter or observed data is declared, so every view update is made by the caller through the
 * public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

/**
 * Views of fragment_dorbevio_tunnel_devices_selection. icon and subtitleText are constructor
 * parameters without a field, so only devicesList, titleText and devicesGroup are exposed.
 */
public abstract class DorbevioTunnelDevicesSelectionBinding extends ViewDataBinding {
  public final RecyclerView devicesList;

  public final TextView titleText;

  public final Group devicesGroup;

  protected DorbevioTunnelDevicesSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView devicesList, TextView titleText, ImageView icon,
      Group devicesGroup, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesList = devicesList;
    this.titleText = titleText;
    this.devicesGroup = devicesGroup;
  }

  /**
   * Delegates using the library's default component; attachToRoot decides whether the inflated
   * root is added to root immediately.
   */
  public static DorbevioTunnelDevicesSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DorbevioTunnelDevicesSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The deprecated form accepts an explicit component object and returns the binding already
    // typed to this class.
    return ViewDataBinding.<DorbevioTunnelDevicesSelectionBinding>inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_devices_selection, root, attachToRoot, component);
  }
}
