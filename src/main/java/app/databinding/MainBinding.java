/*
 * Binds a layout that has no variables: a RelativeLayout root holding a fragment container and a
 * bottom navigation bar. mapBindings fills three slots by id. The private constructor passes slots
 * 1 and 2 to the superclass and keeps slot 0 as root. invalidateAll then schedules a rebind that
 * only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.orange.maison.connectee.R;

public class MainBinding extends ActivityHomeBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final RelativeLayout root;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.fragment_container, 1);
    viewIds.put(R.id.navigation, 2);
  }

  public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: root, fragment container and navigation view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value marks work as pending; executeBindings resets it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[1], (BottomNavigationView) bindings[2]);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    // Links the root view back to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      // No observable fields exist, so every change is ignored.
      default:  return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
