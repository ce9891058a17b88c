/*
 * Exposes an included info header, a ListView of hours and an emptyLabel text view from the
 * fragment_dorbevio_tunnel_input_hour_or_duration layout. inflate forwards the parent and attach
 * flag, with the default component, through inflateWithComponent to inflateInternal. No variables
 * are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class TunnelInputHourOrDurationBinding extends ViewDataBinding {

  /**
   * The binding of the included layout, so the header's views are reached through its fields.
   */
  @NonNull
  public final ItemInfoBinding includedHeader;

  @NonNull
  public final ListView hourList;

  @NonNull
  public final TextView emptyLabel;

  protected TunnelInputHourOrDurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemInfoBinding includedHeader, ListView hourList, TextView emptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.hourList = hourList;
    this.emptyLabel = emptyLabel;
  }

  @NonNull
  public static TunnelInputHourOrDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; inflateWithComponent takes another.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TunnelInputHourOrDurationBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @NonNull Object dataBindingComponent) {
    // The parent and attach flag pass through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_input_hour_or_duration, root, attachToRoot, dataBindingComponent);
  }
}
