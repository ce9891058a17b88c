/*
 * Binds fragment_dordatix_resume, and its only changing state is a dirty flag. The public
 * constructor maps the views into a seven-slot array. The private one passes slots 0 to 6 to
 * DordatixResumeBinding, keeps the root RelativeLayout, clears its tag and schedules a first pass.
 * executeBindings has nothing to apply and only marks the binding clean, so hasPendingBindings
 * turns false after the first pass and true again after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of fragment_dordatix_resume: the summary texts, icons and finish button. The layout has
 * no variables.
 */
public class DordatixEnergyBinding extends DordatixResumeBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  /**
   * Root layout, taken from slot 0 of the mapped array, which no viewIds entry uses.
   */
  private final android.widget.RelativeLayout mboundView0;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.finish_button, 1);
    viewIds.put(R.id.ic_tick, 2);
    viewIds.put(R.id.illus_device_found, 3);
    viewIds.put(R.id.dordatixEnergySummary, 4);
    viewIds.put(R.id.dordatixEnergyDescription, 5);
    viewIds.put(R.id.summary_container, 6);
  }

  public DordatixEnergyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: six ids mapped to 1 through 6, plus the root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private DordatixEnergyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.Button) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.LinearLayout) bindings[6]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag once mapping has read it; setRootTag then links this binding to the
    // root.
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
