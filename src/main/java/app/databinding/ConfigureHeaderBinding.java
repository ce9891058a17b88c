/*
 * Binds a header layout that has no variables. The constructor maps six views found by id into
 * slots 1–6 and the coordinator root into slot 0, hands them to the base and requests one rebind.
 * executeBindings has nothing to push, so it only clears the dirty flag. After that,
 * hasPendingBindings reports false until invalidateAll sets the flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of activity_third_party_dlink_account_detail. The layout has no variables.
 */
public class ConfigureHeaderBinding extends ConfigureHeaderBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot index. The highest index, 6, fits the 7 slots passed to
   * mapBindings.
   */
  private static final SparseIntArray viewIds;

  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  /**
   * Starts at -1, so a binding is already pending before the constructor's invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.configure_header_title, 1);
    viewIds.put(R.id.logo_third_party, 2);
    viewIds.put(R.id.modify_usage_button, 3);
    viewIds.put(R.id.progress_loader, 4);
    viewIds.put(R.id.sep1, 5);
    viewIds.put(R.id.usage_container, 6);
  }

  public ConfigureHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private ConfigureHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.RelativeLayout) bindings[3]
      , (android.widget.ProgressBar) bindings[4]
      , (android.view.View) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // The tag is cleared on the root only.
    this.mboundView0.setTag(null);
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
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
