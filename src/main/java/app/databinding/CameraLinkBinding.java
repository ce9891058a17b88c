/*
 * Binds fragment_dorbevio_tunnel_camera_link_recap, which has no variables. The constructor maps
 * the single root view, clears its tag and marks the binding dirty, and each rebind only clears
 * that flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_dorbevio_tunnel_camera_link_recap. The layout has no variables and no view
 * the code reads, so only its root is mapped.
 */
public class CameraLinkBinding extends ViewDataBinding {
  private long dirtyFlags = -1L;

  public CameraLinkBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private CameraLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, and onFieldChange returns false for any
    // field.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is accepted: every id returns false, which tells the caller the variable does
    // not belong to this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
