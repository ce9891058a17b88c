/*
 * Declares the views of the group list screen: a swipe-to-refresh RecyclerView of groups, an add
 * button, an empty-state layout, and the root and coordinator layouts. Inflate takes a parent and
 * an attach flag and forwards them, with the default component, to inflateInternal for
 * fragment_group_list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class GroupListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.ImageButton addButton;
    /**
     * Wraps the group list; its refresh gesture is handled outside this class.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView groupList;
    @NonNull
    public final android.widget.LinearLayout emptyStateLayout;

    /**
     * Ten views arrive in a fixed order. The toolbar and the empty-state icon, title and message
     * are passed in, but only six views get fields.
     */
    protected GroupListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.ImageButton addButton
        , android.widget.LinearLayout toolbarLayout
        , androidx.recyclerview.widget.RecyclerView groupList
        , android.widget.ImageView emptyStateIcon
        , android.widget.LinearLayout emptyStateLayout
        , android.widget.TextView emptyStateTitle
        , android.widget.TextView emptyStateMessage
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.groupList = groupList;
        this.emptyStateLayout = emptyStateLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static GroupListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the view is added to it.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GroupListBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the inflated binding to this type.
        return (GroupListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_list, root, attachToRoot, component);
    }
}
