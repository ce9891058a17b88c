/*
 * Exposes the root layout, one icon and a divider of the shutter slider view layout. inflate
 * inflates R.layout.view_shutter_slider into an optional parent and casts the binding to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ShutterSliderViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View divider;

    /**
     * icon is the upIcon argument and divider is the dividerView argument. layout, downIcon and
     * stopIcon are not stored, so those views are not reachable as fields.
     */
    protected ShutterSliderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , ConstraintLayout rootLayout, ImageView upIcon, ConstraintLayout layout, ImageView downIcon
                                       , View dividerView, ImageView stopIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = upIcon;
        this.divider = dividerView;
    }

    @NonNull
    public static ShutterSliderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShutterSliderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy) {
        // The cast throws ClassCastException if the layout's binding is not a
        // ShutterSliderViewBinding.
        return (ShutterSliderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_shutter_slider,
                root, attachToRoot, dummy);
    }
}
