/*
 * Exposes one view of the switch layout as rootLayout. No inflate method is declared, so instances
 * come only from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * rootLayout is set from the alarmLayout argument. checker, switchStatusButton,
     * textSwitchLayout and switchLayout are not stored.
     */
    protected SwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , LinearLayout checker, Button switchStatusButton, LinearLayout textSwitchLayout, SwitchCompat switchLayout
                                  , LinearLayout alarmLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = alarmLayout;
    }
}
