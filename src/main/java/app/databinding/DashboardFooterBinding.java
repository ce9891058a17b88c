/*
 * Exposes the views of the dashboard footer layout: a close button, primary and secondary buttons,
 * the footer and help containers and a text view. inflate supplies the default binding component
 * and then calls inflateWithComponent, which loads fragment_dashboard_footer into the given
 * parent. No bindable variables are declared, so after inflation callers set text, visibility and
 * click listeners on these fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class DashboardFooterBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final RelativeLayout helpLayout;

    /**
     * Assigned from the constructor parameter named text, so the field name and the parameter name
     * differ.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Parameters are positional and several share a type (two Buttons, several TextViews and
     * ImageViews). A reordered call compiles but attaches the wrong view to a field.
     */
    protected DashboardFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, LinearLayout footerLayout, ImageView imageView,
            Button primaryButton, ConstraintLayout constraintLayout, TextView titleText,
            ImageView imageView2, ImageView imageView3, TextView subtitleText,
            Button secondaryButton, RelativeLayout helpLayout, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.footerLayout = footerLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.helpLayout = helpLayout;
        this.footerText = text;
    }

    @NonNull
    public static DashboardFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards root and attachToRoot unchanged.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DashboardFooterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, the attach flag is ignored and the returned tree has no parent.
        return inflateInternal(inflater, R.layout.fragment_dashboard_footer, root, attachToRoot, component);
    }
}
