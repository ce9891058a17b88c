/*
 * Concrete binding for the onboarding login layout. It finds the layout's views once, through an
 * id-to-slot table, and hands them to ActivityOnboardingLoginBinding. It has no variables or
 * observed fields, so its rebind cycle only clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.essentials.otb.R;

public class OnboardingLoginBindingImpl extends ActivityOnboardingLoginBinding {
  private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: title 1, illustration 2, login button 3, info 4.
   * Slot 0 is the root, which is why mapBindings is asked for 5 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.illu_create_join, 2);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.login_button, 3);
    sViewsWithIds.put(R.id.info, 4);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so that hasPendingBindings reports true right after construction. executeBindings
   * resets it to 0.
   */
  private long dirtyFlags = -1L;

  public OnboardingLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, bindingIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks the binding pending; requestRebind then schedules executeBindings,
      // which here only clears the flag.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private OnboardingLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (Button) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root view's own tag, then setRootTag attaches this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
