/*
 * Holds typed references to a tunnel schedule fragment's views for callers that fill and wire
 * them. The inflate overloads delegate to the data binding runtime with the fragment layout, and
 * the runtime builds a concrete subclass that passes the eight views to the constructor. No
 * variables are bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding for R.layout.fragment_dorbevio_tunnel_schedule: the title, start and end time labels,
 * divider, content and schedule containers, and the confirm and cancel buttons.
 */
public abstract class TunnelScheduleBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View contentView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final View scheduleView;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments arrive in layout order, which differs from the alphabetical field order; each maps
   * to the field of the same name.
   */
  protected TunnelScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View scheduleView, View dividerView, View contentView,
      Button confirmButton, Button cancelButton, TextView startTimeView, TextView endTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.scheduleView = scheduleView;
    this.dividerView = dividerView;
    this.contentView = contentView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.startTimeView = startTimeView;
    this.endTimeView = endTimeView;
  }

  @NonNull
  public static TunnelScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a custom component is only needed with the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TunnelScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the fragment returns the view itself and the framework adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_schedule, root, attachToRoot, component);
  }
}
