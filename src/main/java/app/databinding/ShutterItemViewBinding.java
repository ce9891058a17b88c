/*
 * Holds the views of the shutter list-item layout and the Shutter it shows. The concrete subclass
 * passes an included title/subtitle binding and an icon-and-state view to this constructor, which
 * keeps them as final fields. The Shutter is held in a protected bindable field: setShutter is
 * abstract and implemented by that subclass, and getShutter reads the field. Callers inflate with
 * a parent and attach flag, then call setShutter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.Shutter;

public abstract class ShutterItemViewBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout, not a View. Its own fields expose the included
     * views.
     */
    @NonNull
    public final TitleSubtitleBinding itemContent;

    @NonNull
    public final DeviceIconAndStateView deviceIconAndState;

    /**
     * It has no initializer, so getShutter returns null until setShutter has stored a value.
     */
    @Bindable
    protected Shutter shutter;

    protected ShutterItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleSubtitleBinding itemContent, DeviceIconAndStateView deviceIconAndState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContent = itemContent;
        this.deviceIconAndState = deviceIconAndState;
    }

    @NonNull
    public static ShutterItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and forwards root and attachToRoot unchanged.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShutterItemViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; the caller adds the row
        // itself.
        return inflateInternal(inflater, R.layout.shutter_item_view, root, attachToRoot, component);
    }

    public Shutter getShutter() {
        return shutter;
    }

    public abstract void setShutter(@Nullable Shutter shutter);
}
