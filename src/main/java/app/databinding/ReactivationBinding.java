/*
 * Binds activity_onboarding_reactivate_service to OnboardingReactivateBinding. The constructor
 * maps nine ids into slots 1 to 9, passes them in slot order, keeps the root LinearLayout from
 * slot 0 and schedules a first pass. The layout has no variables, so executeBindings updates no
 * view; it only clears the dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of activity_onboarding_reactivate_service: the texts, the progress bar and the two
 * buttons. The layout has no variables.
 */
public class ReactivationBinding extends OnboardingReactivateBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final android.widget.LinearLayout mboundView0;

  /**
   * -1L marks the binding pending from the start; the constructor's invalidateAll then sets it to
   * 1L.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.header_layout, 1);
    viewIds.put(R.id.primary_button, 2);
    viewIds.put(R.id.content_layout, 3);
    viewIds.put(R.id.progress_bar, 4);
    viewIds.put(R.id.secondary_button, 5);
    viewIds.put(R.id.icon, 6);
    viewIds.put(R.id.s, 7);
    viewIds.put(R.id.footer, 8);
    viewIds.put(R.id.texts_layout, 9);
  }

  public ReactivationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 10: nine ids plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
  }

  private ReactivationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 8 must be a ScrollView and slots 2 and 5 must be Buttons; a view of another type at
    // those ids makes the cast throw ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.Button) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.ProgressBar) bindings[4]
      , (android.widget.Button) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.ScrollView) bindings[8]
      , (android.widget.LinearLayout) bindings[9]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // Returns false for any id, since this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
