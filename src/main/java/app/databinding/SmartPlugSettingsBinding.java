/*
 * Exposes the container, device icon-and-state view, included state item, action button, divider
 * and enabled checkbox of the activity_dorbevio_smart_plug_settings layout, bound to a
 * DeviceViewModel. setViewModel is abstract and has no matching getter, so the model reaches the
 * views only through the concrete subclass. inflate builds a detached tree with the default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.viewmodel.DeviceViewModel;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;

public abstract class SmartPlugSettingsBinding extends ViewDataBinding {

  /**
   * Without a getter, only subclass code reads this; it is null by default.
   */
  protected DeviceViewModel mViewModel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DeviceIconAndStateView deviceIconAndState;

  /**
   * The binding of an included layout, so its inner views are reached through its fields.
   */
  @NonNull
  public final ItemTextBinding deviceState;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox enabledCheckBox;

  /**
   * The barrier is accepted but not stored; it only shapes the constraint layout.
   */
  protected SmartPlugSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, LinearLayout container, DeviceIconAndStateView deviceIconAndState,
      ItemTextBinding deviceState, Button actionButton, View divider, CheckBox enabledCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.deviceIconAndState = deviceIconAndState;
    this.deviceState = deviceState;
    this.actionButton = actionButton;
    this.divider = divider;
    this.enabledCheckBox = enabledCheckBox;
  }

  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  @NonNull
  public static SmartPlugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartPlugSettingsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @NonNull Object dataBindingComponent) {
    // A null parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dorbevio_smart_plug_settings, null, false, dataBindingComponent);
  }
}
