/*
 * Declares the abstract binding for a timeline event row. It holds a timeline separator, two
 * labels and a container, plus a VideoRecordViewInfo model that subclasses set through setModel
 * and that getModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.recording.VideoRecordViewInfo;

import com.orange.labs.smartfamily.devices.eventlist.VerticalTimelineSeparator;

public abstract class TimelineEventBinding extends ViewDataBinding {
  public final VerticalTimelineSeparator separator;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final RelativeLayout container;

  /**
   * Protected so the implementing binding can store the value setModel receives; getModel only
   * reads it.
   */
  protected VideoRecordViewInfo mModel;

  protected TimelineEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalTimelineSeparator separator, TextView firstLabel,
      TextView secondLabel, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.container = container;
  }

  public abstract void setModel(@Nullable VideoRecordViewInfo model);

  @Nullable
  public VideoRecordViewInfo getModel() {
    return mModel;
  }
}
