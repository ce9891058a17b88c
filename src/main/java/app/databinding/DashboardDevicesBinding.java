/*
 * Exposes the root layout, header layout and device RecyclerView of the fragment_dashboard_devices
 * layout as typed fields. Callers inflate through inflate, which passes the default binding
 * component to inflateWithComponent. That method hands the layout id, container and attach flag to
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

public abstract class DashboardDevicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final LinearLayout headerLayout;

  protected DashboardDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView devicesList, LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.devicesList = devicesList;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public static DashboardDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer) {
    // The container and attach flag follow LayoutInflater rules: with attachToContainer false the
    // container only supplies layout parameters, and the caller must add the root view itself.
    return inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardDevicesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer, @NonNull Object bindingComponent) {
    return ((DashboardDevicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_devices, container, attachToContainer, bindingComponent));
  }
}
