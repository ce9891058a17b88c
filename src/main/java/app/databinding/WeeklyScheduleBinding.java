/*
 * Abstract binding for the dorbevio weekly schedule fragment layout. It exposes a schedule view,
 * title texts, day views, save and cancel buttons, and summary and hint texts. inflate passes the
 * default binding component to inflateWithComponent, which inflates the layout under the given
 * parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.WeekDayScheduleView;
import com.orange.maison.connectee.R;

public abstract class WeeklyScheduleBinding extends ViewDataBinding {

    public final TextView subtitleText;
    public final Button cancelButton;

    /**
     * The day fields are plain View references, so any day-specific behaviour must be set up by
     * the caller.
     */
    public final View dayMonday;
    public final View dayThursday;
    public final View dayTuesday;
    public final View dayWednesday;

    public final Button saveButton;

    public final WeekDayScheduleView scheduleView;

    public final TextView summaryText;
    public final TextView titleText;
    public final TextView hintText;

    /**
     * Positional order is the schedule view, the three texts, the four days from Monday to
     * Thursday, the save button, the cancel button, then the summary and the hint.
     */
    protected WeeklyScheduleBinding(Object component, View root_, int localFieldCount,
            WeekDayScheduleView scheduleView, TextView titleText, TextView subtitleText,
            View dayMonday, View dayTuesday, View dayWednesday, View dayThursday,
            Button btnSave, Button btnCancel, TextView summaryText, TextView hintText) {

        super(component, root_, localFieldCount);

        this.scheduleView = scheduleView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dayMonday = dayMonday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.dayThursday = dayThursday;
        // btnSave and btnCancel are stored as saveButton and cancelButton.
        this.saveButton = btnSave;
        this.cancelButton = btnCancel;
        this.summaryText = summaryText;
        this.hintText = hintText;
    }

    public static WeeklyScheduleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot_) {
        return inflateWithComponent(inflater, root, attachToRoot_, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeeklyScheduleBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot_, Object component) {
        // Inflates fragment_dorbevio_tunnel_weekly_schedule under root. When attachToRoot_ is
        // false, the caller must add the returned root itself.
        return (WeeklyScheduleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_weekly_schedule, root, attachToRoot_, component);
    }

}
