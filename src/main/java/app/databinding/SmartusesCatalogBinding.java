/*
 * Binding for the catalog fragment. The constructor keeps the recycler view and its empty-state
 * text, and the inflate methods build the catalog layout under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

/**
 * Binding for the dorbevio catalog fragment. It exposes the list and its emptyText view side by
 * side.
 */
public abstract class SmartusesCatalogBinding extends ViewDataBinding {
  /**
   * The recycler view.
   */
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  protected SmartusesCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  /**
   * Delegates with the default component. root only supplies layout parameters unless attachToRoot
   * is true, in which case the view is also added to it.
   */
  public static SmartusesCatalogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartusesCatalogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Returns the inflated binding typed as this class. The caller reaches the list through
    // recyclerView and the whole view through getRoot().
    return ViewDataBinding.<SmartusesCatalogBinding>inflateInternal(inflater, R.layout.fragment_smartuses_catalog, root, attachToRoot, component);
  }
}
