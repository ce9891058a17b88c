/*
 * Exposes typed references to the views of the recap layout, so an activity can fill them without
 * looking them up by id. There are no bindable variables, so the caller must set every value shown
 * on these views directly. The inflate methods build the layout without a parent and return it
 * cast to this type. The constructor keeps eleven of the fourteen views it receives: the header,
 * the controls container and the scroll view get no field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

@SuppressWarnings("unchecked")
public abstract class ActivityDorbevioRecapBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView footer;

    /**
     * Views arrive in a fixed parameter order, and a subclass must pass them in exactly this
     * order. A swapped argument of the same type would silently land in the wrong field.
     */
    protected ActivityDorbevioRecapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout header
        , TextView title
        , ConstraintLayout controlsContainer
        , ImageView icon
        , View divider
        , ConstraintLayout container
        , ProgressBar progress
        , TextView subtitle
        , LinearLayout list
        , Button button
        , ScrollView scrollView
        , ImageView image
        , TextView label
        , TextView footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.divider = divider;
        this.container = container;
        this.progress = progress;
        this.subtitle = subtitle;
        this.list = list;
        this.button = button;
        this.image = image;
        this.label = label;
        this.footer = footer;
    }

    @NonNull
    public static ActivityDorbevioRecapBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDorbevioRecapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the returned root is in no window and has no
        // layout params from a parent until the caller attaches it.
        return (ActivityDorbevioRecapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dorbevio_recap,
            null,
            false,
            component);
    }
}
