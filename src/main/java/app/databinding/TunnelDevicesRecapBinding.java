/*
 * Binding for the devices recap step. The constructor stores each view in a public final field,
 * and the inflate methods build the recap layout and return the binding for it. Callers reach the
 * views through these fields rather than through id lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding for the recap step of the dorbevio tunnel. All six views passed to the constructor are
 * exposed as fields, including the divider and the count text.
 */
public abstract class TunnelDevicesRecapBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final LinearLayout devicesContainer;

  public final ConstraintLayout recapLayout;

  public final TextView countText;

  public final View divider;

  protected TunnelDevicesRecapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, LinearLayout devicesContainer,
      ConstraintLayout recapLayout, TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.devicesContainer = devicesContainer;
    this.recapLayout = recapLayout;
    this.countText = countText;
    this.divider = divider;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and attachToRoot decides
   * whether the new view is also added to it.
   */
  public static TunnelDevicesRecapBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TunnelDevicesRecapBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the recap fragment layout and returns the result typed as this binding.
    return ViewDataBinding.<TunnelDevicesRecapBinding>inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_devices_recap, root, attachToRoot, component);
  }
}
