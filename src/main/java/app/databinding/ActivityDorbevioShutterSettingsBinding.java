/*
 * Holds the views of the shutter settings screen: up, down and stop buttons, a save button, a
 * device icon view and a settings panel typed as ItemTextBinding. It also holds one
 * DeviceStateViewModel layout variable. Callers create it with inflate, then pass the state model
 * to setShutterState, which a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.devicestate.DeviceStateViewModel;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;

public abstract class ActivityDorbevioShutterSettingsBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final DeviceIconAndStateView deviceIconView;

  /**
   * Null until setShutterState is called. The setter is abstract, so the subclass decides how the
   * state reaches the views.
   */
  protected DeviceStateViewModel shutterState;

  /**
   * Typed as ItemTextBinding rather than as a View, unlike the other public fields.
   */
  public final ItemTextBinding settingsPanel;

  public final Button saveButton;

  public final ImageButton upButton;

  public final ImageButton downButton;

  public final ImageButton stopButton;

  public final View divider;

  protected ActivityDorbevioShutterSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier buttonBarrier, LinearLayout contentLayout,
      DeviceIconAndStateView deviceIconView, ItemTextBinding settingsPanel, Button saveButton,
      ImageButton upButton, ImageButton downButton, ImageButton stopButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.deviceIconView = deviceIconView;
    this.settingsPanel = settingsPanel;
    this.saveButton = saveButton;
    this.upButton = upButton;
    this.downButton = downButton;
    this.stopButton = stopButton;
    this.divider = divider;
  }

  public abstract void setShutterState(DeviceStateViewModel shutterState);

  public static ActivityDorbevioShutterSettingsBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDorbevioShutterSettingsBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates the shutter settings layout with no parent and without attaching it, then casts the
    // result to this type.
    return (ActivityDorbevioShutterSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dorbevio_shutter_settings, null, false, component);
  }
}
