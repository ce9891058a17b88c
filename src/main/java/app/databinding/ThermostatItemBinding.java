/*
 * Typed access to a thermostat list item's views, plus a bindable thermostat variable. The inflate
 * methods load the item layout through the data binding runtime, which creates a concrete
 * subclass. That subclass implements setThermostat and passes views, including an included
 * title-subtitle binding, into the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.Thermostat;

public abstract class ThermostatItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView stateView;

  /**
   * Holds the value last given to setThermostat; the subclass writes it, and getThermostat reads
   * it back.
   */
  @Bindable
  protected Thermostat thermostat;

  @NonNull
  public final TitleSubtitleBinding deviceIconState;

  @NonNull
  public final DeviceIconAndStateView deviceStateView;

  /**
   * Eight views arrive but six fields are assigned here; stateView is filled from the
   * temperatureView argument.
   */
  protected ThermostatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView stateView, LinearLayout rootLayout, ImageView iconView,
      TextView temperatureView, TextView temperatureUnitView, TitleSubtitleBinding deviceIconState,
      DeviceIconAndStateView deviceStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.stateView = temperatureView;
    this.deviceIconState = deviceIconState;
    this.deviceStateView = deviceStateView;
  }

  /**
   * Returns null until a thermostat has been set.
   */
  public Thermostat getThermostat() {
    return thermostat;
  }

  /**
   * The concrete subclass stores the value, marks it dirty and rebinds.
   */
  public abstract void setThermostat(@Nullable Thermostat thermostat);

  @NonNull
  public static ThermostatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used unless the caller passes one to the other overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermostatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the item is not added to root, as list adapters require.
    return ViewDataBinding.inflateInternal(inflater, R.layout.thermostat_item_view, root, attachToRoot, component);
  }
}
