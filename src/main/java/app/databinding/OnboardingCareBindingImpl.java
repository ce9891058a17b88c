/*
 * Concrete binding for an onboarding layout with an illustration, title, description and confirm
 * button, and no bound variables. The public constructor lets mapBindings find the id'd views into
 * an array, and the private one passes them to the superclass by slot. Dirty tracking uses a
 * single bit: construction and invalidateAll set it and request a rebind. executeBindings only
 * clears it, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class OnboardingCareBindingImpl extends LightBulbInstallHelpBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to the array slot that the private constructor casts: slot 1 is the image, slot
    // 2 the title, slot 3 the description and slot 4 the button. Slot 0 is always the root.
    sViewsWithIds.put(R.id.care_illustration, 1);
    sViewsWithIds.put(com.orange.essentials.otb.R.id.title, 2);
    sViewsWithIds.put(R.id.description, 3);
    sViewsWithIds.put(com.orange.essentials.otb.R.id.confirm_button, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to the single bit.
   */
  private long mDirtyFlags = -1L;

  public OnboardingCareBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover the root plus the four mapped views; a smaller count would leave indexes
    // out of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OnboardingCareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Button) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag so that later tag lookups by the binding runtime do not mistake it for
    // an unbound view.
    this.rootLayout.setTag(null);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no variables or expressions, binding only marks the pending work as done, so
    // hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
