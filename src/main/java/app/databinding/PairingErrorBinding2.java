/*
 * Binds activity_pairing_error. The constructor maps eighteen ids into slots 1 to 18 and passes
 * them in slot order to PairingErrorBinding, and two boolean variables, showRetry and showCancel,
 * drive the visibility of group1 and group2. Each setter stores its value in the inherited field,
 * marks the shared dirty bit, notifies property observers and requests a rebind; setVariable
 * routes by BR id to these setters. executeBindings then clears the flag and reapplies both
 * visibilities, so a change to either variable refreshes both groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityBindingAdapter;

import com.orange.maison.connectee.BR;
import com.orange.maison.connectee.R;

/**
 * Binding of activity_pairing_error: each help group shows while its check box is checked
 * (showRetry for the first group, showCancel for the second).
 */
public class PairingErrorBinding2 extends PairingErrorBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * One bit (1L) stands for both variables; -1L marks everything pending until the first pass.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.message_text, 1);
    viewIds.put(R.id.subtitle_text, 2);
    viewIds.put(R.id.primary_button, 3);
    viewIds.put(R.id.secondary_button, 4);
    viewIds.put(R.id.image_view, 5);
    viewIds.put(R.id.image_label, 6);
    viewIds.put(R.id.text3, 7);
    viewIds.put(R.id.divider1, 8);
    viewIds.put(R.id.divider2, 9);
    viewIds.put(R.id.spacer1, 10);
    viewIds.put(R.id.spacer2, 11);
    viewIds.put(R.id.check_box1, 12);
    viewIds.put(R.id.group1, 13);
    viewIds.put(R.id.tertiary_button, 14);
    viewIds.put(R.id.text2, 15);
    viewIds.put(R.id.check_box2, 16);
    viewIds.put(R.id.group2, 17);
    viewIds.put(R.id.text, 18);
  }

  public PairingErrorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nineteen slots: eighteen mapped ids plus the root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
  }

  private PairingErrorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.Button) bindings[3]
      , (android.widget.Button) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[9]
      , (android.view.View) bindings[10]
      , (android.view.View) bindings[11]
      , (android.widget.CheckBox) bindings[12]
      , (androidx.constraintlayout.widget.Group) bindings[13]
      , (android.widget.Button) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.CheckBox) bindings[16]
      , (androidx.constraintlayout.widget.Group) bindings[17]
      , (android.widget.TextView) bindings[18]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
  public void setShowRetry(boolean showRetry) {
    this.showRetry = showRetry;
    synchronized (this) {
      // OR keeps any bit already set; both setters use the same bit.
      dirtyFlags |= 1L;
    }
    // Tells listeners registered on this binding that showRetry changed, separately from
    // scheduling the views' update.
    notifyPropertyChanged(BR.showRetry);
    super.requestRebind();
  }

  @Override
  public void setShowCancel(boolean showCancel) {
    this.showCancel = showCancel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.showCancel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared before the views are updated, so a setter called during the update
      // marks the binding dirty again instead of being lost.
      dirtyFlags = 0L;
    }
    // Both groups are set on every pass, whichever variable changed.
    VisibilityBindingAdapter.setVisible(this.group1, showRetry);
    VisibilityBindingAdapter.setVisible(this.group2, showCancel);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.showRetry == variableId) {
      // The cast unboxes a Boolean, so a null variable throws NullPointerException and a
      // non-Boolean throws ClassCastException.
      setShowRetry((boolean) variable);
    } else if (BR.showCancel == variableId) {
      setShowCancel((boolean) variable);
    } else {
      variableSet = false;
    }
    // True only for BR.showRetry or BR.showCancel; any other id is left unhandled and reported as
    // false.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
