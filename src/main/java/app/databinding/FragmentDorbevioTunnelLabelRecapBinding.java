/*
 * Declares the data binding type for the fragment_dorbevio_tunnel_label_recap layout. Concrete
 * subclasses receive the located views through the protected constructor. Callers obtain an
 * instance through inflate, which hands the layout id, container and attach flag to
 * ViewDataBinding.inflateInternal and casts the binding it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding for fragment_dorbevio_tunnel_label_recap. The divider and title are exposed as fields.
 */
public abstract class FragmentDorbevioTunnelLabelRecapBinding extends ViewDataBinding {
  public final View divider;

  public final TextView title;

  protected FragmentDorbevioTunnelLabelRecapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
  }

  public static FragmentDorbevioTunnelLabelRecapBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToRoot) {
    return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDorbevioTunnelLabelRecapBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToRoot, Object component) {
    // The cast succeeds only when the binding built for this layout extends this class.
    return (FragmentDorbevioTunnelLabelRecapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_label_recap, container, attachToRoot, component);
  }
}
