/*
 * Abstract binding that exposes a title and a subtitle TextView and a bindable DeviceItem model,
 * leaving setModel for a subclass to implement. It has no inflate helpers, so instances come from
 * a concrete subclass built with the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.device3.DeviceItem;

@SuppressWarnings("unchecked")
public abstract class TitleSubtitleBinding extends ViewDataBinding {
    @Bindable
    protected DeviceItem mModel;

    public final TextView title;
    public final TextView subtitle;

    protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setModel(@Nullable DeviceItem Model );
}
