/*
 * Keeps the empty-state container, the list and the swipe refresh view of a list screen, and
 * builds that layout through inflateInternal. Of the six views passed in, the empty image and both
 * empty texts are not stored, which leaves the container as the only handle on the empty state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orange.maison.connectee.R;

/**
 * View references for activity_mysmartuses_list. Only the empty view, list and swipe refresh are kept as
 * fields.
 */
public abstract class MysmartusesListActivityBinding extends ViewDataBinding {

    //region variables(final)
    public final ConstraintLayout emptyView;
    public final RecyclerView groupsList;
    public final SwipeRefreshLayout swipeRefresh;
    //endregion

    //region constructor
    protected MysmartusesListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , ConstraintLayout rootView, ImageView emptyImage, RecyclerView groupsList
                                                , TextView emptyText1, SwipeRefreshLayout swipeRefresh, TextView emptyText2) {
        // The base class takes the root and the watched-field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        // The rootView argument is exposed under the name emptyView.
        this.emptyView = rootView;
        this.groupsList = groupsList;
        this.swipeRefresh = swipeRefresh;
    }
    //endregion

    //region methods(static)
    public static MysmartusesListActivityBinding inflate(LayoutInflater inflater) {
        // The default component is passed, so both overloads reach the same inflateInternal call.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MysmartusesListActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated without a parent and not attached; the caller places the root view.
        return (MysmartusesListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mysmartuses_list, null, false, component);
    }
    //endregion
}
