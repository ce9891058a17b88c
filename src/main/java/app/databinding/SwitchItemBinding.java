/*
 * Declares the switch item binding, which keeps only the divider in a public field out of the
 * icon, switch and divider it receives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SwitchItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View divider;

    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.appcompat.widget.SwitchCompat switchCompat
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }
}
