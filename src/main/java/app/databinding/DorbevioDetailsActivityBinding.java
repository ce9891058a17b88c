/*
 * Exposes the views of a details screen with a collapsing toolbar, a grid and two buttons, and
 * builds the layout through inflateInternal. The constructor takes twenty-one views but stores
 * thirteen; the app bar, type text, button row, scroll view, space, inner ConstraintLayout, second
 * image and toolbar title are not kept after it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.orange.maison.connectee.R;

/**
 * View references for activity_dorbevio_details. Only the views listed as fields are kept from the
 * constructor arguments.
 */
public abstract class DorbevioDetailsActivityBinding extends ViewDataBinding {

    //region variables(final)
    public final Button addButton;
    public final Button continueButton;
    public final TextView summaryText;
    public final GridLayout detailsGrid;
    public final ImageView icon;
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references
     * rather than to a single view.
     */
    public final Group optionsGroup;
    public final TextView nameText;
    public final TextView locationText;
    public final CoordinatorLayout coordinator;
    public final View divider1;
    public final View divider2;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    //endregion

    //region constructor
    protected DorbevioDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , AppBarLayout appBar, Button addButton, Button continueButton
                                                , TextView summaryText, GridLayout detailsGrid, TextView typeText
                                                , ImageView icon, LinearLayout buttons, Group optionsGroup
                                                , TextView nameText, TextView locationText, CoordinatorLayout coordinator
                                                , NestedScrollView scrollView, View divider1, View divider2
                                                , Space margin, ConstraintLayout root, ImageView imageView2
                                                , TextView toolbarTitle, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar) {
        // _root is the inflated top view handed to the base class; it is separate from the
        // ConstraintLayout parameter named root, which is not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.continueButton = continueButton;
        this.summaryText = summaryText;
        this.detailsGrid = detailsGrid;
        this.icon = icon;
        this.optionsGroup = optionsGroup;
        this.nameText = nameText;
        this.locationText = locationText;
        this.coordinator = coordinator;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
    }
    //endregion

    //region methods(static)
    public static DorbevioDetailsActivityBinding inflate(LayoutInflater inflater) {
        // Uses the default component, so both overloads reach the same inflateInternal call.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The one-argument form delegates here, so this overload is the single path to
     * inflateInternal.
     */
    @Deprecated
    public static DorbevioDetailsActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated without a parent and not attached; the caller is responsible for placing the
        // root view.
        return (DorbevioDetailsActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dorbevio_details, null, false, component);
    }
    //endregion
}
