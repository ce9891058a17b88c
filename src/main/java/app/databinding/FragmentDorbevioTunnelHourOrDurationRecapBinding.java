/*
 * Exposes a separator, an hour text and a duration text from a recap layout, and inflates that
 * layout into an optional parent. It has no layout variables, so the caller fills the two texts
 * directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class FragmentDorbevioTunnelHourOrDurationRecapBinding extends ViewDataBinding {
  public final View separator;

  public final TextView hourText;

  public final TextView durationText;

  /**
   * The parameter named textView is stored as hourText.
   */
  protected FragmentDorbevioTunnelHourOrDurationRecapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View separator, TextView textView, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.hourText = textView;
    this.durationText = durationText;
  }

  public static FragmentDorbevioTunnelHourOrDurationRecapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDorbevioTunnelHourOrDurationRecapBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Adds the tree to root only when attachToRoot is true. Otherwise root, if given, supplies
    // layout parameters only, and the tree is returned detached.
    return (FragmentDorbevioTunnelHourOrDurationRecapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_hour_or_duration_recap, root, attachToRoot, component);
  }
}
