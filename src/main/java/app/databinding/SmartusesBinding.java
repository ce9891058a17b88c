/*
 * Exposes the recycler view and the binding of an included card layout for fragment_smartuses. The
 * constructor takes the fragment container view, recycler view and included binding in that order.
 * inflate creates the instance from the layout with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

public abstract class SmartusesBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Binding of the included card layout, so its views are reached through this object rather than
   * through view fields of this class.
   */
  public final CardViewBinding includeLayout;

  protected SmartusesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerDorbevio, RecyclerView recyclerView,
      CardViewBinding includeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.includeLayout = includeLayout;
  }

  public static SmartusesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartusesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SmartusesBinding>inflateInternal(inflater, R.layout.fragment_smartuses, root, attachToRoot, component);
  }
}
