/*
 * Binds a layout whose root is a CoordinatorLayout with an included app bar in slot 1, and checks
 * that include through AppBarBinding.bind during construction. No view ids are mapped and no
 * variables exist. After construction the binding only tracks one dirty flag, which
 * executeBindings clears.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a coordinator layout that includes the app bar.
 */
@SuppressLint("RestrictedApi")
public class CoordinatorBinding extends BaseScreenBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  public CoordinatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the root and 1 for the included app bar, which the null check below allows
    // to be absent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private CoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    // binding the included app bar fails if its toolbar is missing
    if (bindings[1] != null) {
      // The returned binding is not kept.
      AppBarBinding.bind((android.view.View) bindings[1]);
    }
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Here 0x1 is the full-rebind flag, unlike the 0x2 used by the bindings in this package that
      // also have a variable.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
