/*
 * Holds a toggle for each day of the week from a schedule layout. The static inflate methods load
 * the layout through the data binding runtime, which creates a concrete subclass and passes the
 * seven toggles to the constructor. Callers read or set each toggle's checked state themselves,
 * since no variables are bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class WeekDayScheduleBinding2 extends ViewDataBinding {
  @NonNull
  public final ToggleButton fridayToggle;

  @NonNull
  public final ToggleButton mondayToggle;

  @NonNull
  public final ToggleButton saturdayToggle;

  @NonNull
  public final ToggleButton sundayToggle;

  @NonNull
  public final ToggleButton thursdayToggle;

  @NonNull
  public final ToggleButton tuesdayToggle;

  @NonNull
  public final ToggleButton wednesdayToggle;

  /**
   * Toggles arrive Monday first through Sunday last; swapping two arguments would silently swap
   * two days.
   */
  protected WeekDayScheduleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton mondayToggle, ToggleButton tuesdayToggle, ToggleButton wednesdayToggle,
      ToggleButton thursdayToggle, ToggleButton fridayToggle, ToggleButton saturdayToggle,
      ToggleButton sundayToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mondayToggle = mondayToggle;
    this.tuesdayToggle = tuesdayToggle;
    this.wednesdayToggle = wednesdayToggle;
    this.thursdayToggle = thursdayToggle;
    this.fridayToggle = fridayToggle;
    this.saturdayToggle = saturdayToggle;
    this.sundayToggle = sundayToggle;
  }

  @NonNull
  public static WeekDayScheduleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekDayScheduleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the row is added to it immediately; with false, only
    // layout parameters are taken from it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_week_day_schedule, root, attachToRoot, component);
  }
}
