/*
 * Abstract binding for the view_device_choice_item layout that exposes an icon, a label, a
 * subtitle and a container. The three-argument inflate passes the default binding component to the
 * four-argument overload, which inflates under the given parent and casts the result.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class IxdaViaItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView label;

    public final ConstraintLayout container;

    public final TextView subtitle;

    /**
     * The constructor takes label before icon, so callers building this binding must pass the text
     * view first and the image view second.
     */
    protected IxdaViaItemBinding(Object bindingComponent, View root, int localFieldCount, TextView label, ImageView icon,
                                      ConstraintLayout container, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
        this.subtitle = subtitle;
    }

    public static IxdaViaItemBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot_) {
        return inflate(inflater, root, attachToRoot_, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IxdaViaItemBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot_, Object component) {
        // The layout resource used here is view_device_choice_item, so the cast relies on that
        // layout's binding extending this type.
        return (IxdaViaItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_device_choice_item, root, attachToRoot_, component);
    }

}
