/*
 * Wraps fragment_dorbevio_tunnel_composite for inflation. inflate resolves the default component
 * and delegates to ViewDataBinding.inflateInternal with the caller's parent and attach flag. Views
 * are reached through getRoot().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding for fragment_dorbevio_tunnel_composite. It exposes no view fields, only the root.
 */
public abstract class DorbevioTunnelCompositeBinding extends ViewDataBinding {
  protected DorbevioTunnelCompositeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DorbevioTunnelCompositeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, passing
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DorbevioTunnelCompositeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DorbevioTunnelCompositeBinding>inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_composite, root, attachToRoot, component);
  }
}
