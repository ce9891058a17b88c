/*
 * Exposes a layout whose single exposed view is a GridView, stored as tilesGrid from the
 * constructor's gridView parameter. No bindable variables are declared, so the grid's adapter and
 * contents are set by callers after inflating with a parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class RoutinesTileBinding extends ViewDataBinding {

    /**
     * Nothing here binds the grid's items; whoever inflates this binding must give it an adapter.
     */
    @NonNull
    public final GridView tilesGrid;

    protected RoutinesTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tilesGrid = gridView;
    }

    @NonNull
    public static RoutinesTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and forwards root and attachToRoot as given.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoutinesTileBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot is ignored and the tree comes back without a parent.
        return inflateInternal(inflater, R.layout.fragment_routines_tile, root, attachToRoot, component);
    }
}
