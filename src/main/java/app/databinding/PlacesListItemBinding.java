/*
 * Exposes a list-row layout holding a single CheckedTextView, placeItem. No bindable variables are
 * declared, so callers set the text and checked state on placeItem directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class PlacesListItemBinding extends ViewDataBinding {

    /**
     * Being a CheckedTextView, this view keeps its own checked state. Callers toggle it directly.
     */
    @NonNull
    public final CheckedTextView placeItem;

    protected PlacesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckedTextView placeItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeItem = placeItem;
    }

    @NonNull
    public static PlacesListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the row's parent with attachToRoot false gives the row layout parameters from
        // that parent while leaving attachment to the caller.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlacesListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the tree to root only when attachToRoot is true and root is non-null.
        return inflateInternal(inflater, R.layout.view_places_list_item, root, attachToRoot, component);
    }
}
