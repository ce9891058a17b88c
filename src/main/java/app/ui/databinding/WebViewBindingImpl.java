/*
 * Concrete web screen binding that collects six slots and hands the web view, app bar, progress
 * bar, toolbar and content layout to the base class. It also clears the tag on the
 * CoordinatorLayout root. With no variables and nothing to write to the views, a rebind only
 * clears the single dirty flag 0x1 that invalidateAll sets.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class WebViewBindingImpl extends WebViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slots 1 to 5 are looked up by id; slot 0 is the CoordinatorLayout root.
    viewsWithIds.put(R.id.webAppBar, 1);
    viewsWithIds.put(R.id.webToolbar, 2);
    viewsWithIds.put(R.id.webView, 3);
    viewsWithIds.put(R.id.webContent, 4);
    viewsWithIds.put(R.id.webProgress, 5);
  }

  public WebViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4], the webContent layout, reaches the base class as rootLayout and is stored in
    // waitingView.
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables exist; the result is true for any id and nothing is kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written to the views; clearing the flag makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
