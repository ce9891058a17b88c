/*
 * Binding for a timeline separator row that holds one separator view and an alarm event model.
 * getModel returns what the subclass setter last stored, which is null before the first call.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.eventlist.VerticalTimelineSeparator;

import devices.alarm.events.DeviceAlarmEventViewInfo;

public abstract class TimelineSeparatorBinding extends ViewDataBinding {
  public final VerticalTimelineSeparator separator;

  protected DeviceAlarmEventViewInfo model;

  protected TimelineSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalTimelineSeparator separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
  }

  public DeviceAlarmEventViewInfo getModel() {
    return model;
  }

  /**
   * Abstract, so the subclass decides how the model is stored and applied to the separator.
   */
  public abstract void setModel(DeviceAlarmEventViewInfo model);
}
