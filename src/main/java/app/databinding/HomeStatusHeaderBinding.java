/*
 * Abstract binding for the fragment_home_status_header layout that holds its buttons, columns,
 * icons and texts as final public fields. The constructor copies each view argument into a field,
 * in some cases under a different name. The three-argument inflate passes the default binding
 * component to the four-argument overload, which inflates the layout and casts the result.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class HomeStatusHeaderBinding extends ViewDataBinding {

    public final Button actionButton;
    public final RelativeLayout header;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;

    public final ConstraintLayout container;

    public final Button secondaryButton;
    public final TextView statusText;
    public final TextView detailText;
    public final TextView subtitleText;

    public final TextView badgeText;
    public final ImageView statusIcon;

    public final Button primaryButton;
    public final ImageView footerIcon;
    public final TextView footerText;

    public final RelativeLayout summaryLayout;
    public final TextView titleText;

    /**
     * Arguments are matched by position, not by name. action1 becomes primaryButton, action2
     * becomes actionButton, secondary becomes secondaryButton and status_detail becomes
     * detailText, so changing their order would silently swap views.
     */
    protected HomeStatusHeaderBinding(Object bindingComponent, View root, int localFieldCount, Button action1, ConstraintLayout container, RelativeLayout header, Button secondary,
                                      TextView subtitleText, RelativeLayout summaryLayout, TextView statusText, TextView status_detail, TextView titleText, Button action2, TextView badgeText, ImageView status_icon, LinearLayout leftCol, LinearLayout rightCol, ImageView footer_icon, TextView footer_text) {
        super(bindingComponent, root, localFieldCount);
        // Every field is final, so this constructor is the only place where a view can be
        // assigned. It sets all fifteen declared fields.
        this.primaryButton = action1;
        this.container = container;
        this.header = header;
        this.secondaryButton = secondary;
        this.subtitleText = subtitleText;
        this.summaryLayout = summaryLayout;
        this.statusText = statusText;
        this.detailText = status_detail;
        this.titleText = titleText;
        // The second action button is stored as actionButton, which is a separate field from
        // primaryButton even though both are buttons.
        this.actionButton = action2;
        this.badgeText = badgeText;
        this.statusIcon = status_icon;
        this.leftColumn = leftCol;
        this.rightColumn = rightCol;
        this.footerIcon = footer_icon;
        this.footerText = footer_text;
    }
    public static HomeStatusHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot_) {
        return inflate(inflater, root, attachToRoot_, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeStatusHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot_, Object component) {
        // The layout is inflated under root, and the result is cast to this type. The cast holds
        // because the binding created for fragment_home_status_header extends it.
        return (HomeStatusHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_status_header, root, attachToRoot_, component);
    }

}
