/*
 * Binds one suggestion list item, a title text and an icon, and inflates it into an optional
 * parent. With no layout variables, whoever fills the list sets the text and icon through the two
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ViewDorbevioTunnelSuggestionListItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView icon;

  /**
   * A subclass must pass the title text first, then the icon.
   */
  protected ViewDorbevioTunnelSuggestionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
  }

  public static ViewDorbevioTunnelSuggestionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDorbevioTunnelSuggestionListItemBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the item comes back detached, but root, when given, still supplies
    // its layout parameters.
    return (ViewDorbevioTunnelSuggestionListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_dorbevio_tunnel_suggestion_list_item, root, attachToRoot, component);
  }
}
