/*
 * Binds a layout with no variables: an image and a version text view under a RelativeLayout root.
 * mapBindings fills three slots by id. The private constructor passes slots 1 and 2 to the
 * superclass and keeps slot 0 as root. The rebind cycle only sets and clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class SplashscreenBinding extends ActivitySplashscreenBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final RelativeLayout root;

  /**
   * Starts with all bits set, so a fresh binding reports pending work.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.splashscreen_image, 1);
    viewIds.put(R.id.version_info, 2);
  }

  public SplashscreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is reported as not handled.
    return false;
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
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private SplashscreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.root = (RelativeLayout) bindings[0];
    // The root's mapping tag is cleared once the binding holds the view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:  return false;
    }
  }
}
