/*
 * Binds fragment_device_install_before_pairing to InstructionsBindingBase. The constructor maps
 * the animation, two instruction texts and two buttons into slots 1 to 5, keeps the root
 * LinearLayout from slot 0 and schedules a first pass. There are no variables, so executeBindings
 * changes no view and only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of fragment_device_install_before_pairing. The layout has no variables.
 */
public class InstructionsBinding extends InstructionsBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final android.widget.LinearLayout mboundView0;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.animation, 1);
    viewIds.put(R.id.instruction_1, 2);
    viewIds.put(R.id.instruction_2, 3);
    viewIds.put(R.id.close_view, 4);
    viewIds.put(R.id.help_view, 5);
  }

  public InstructionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 6: five mapped ids plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  private InstructionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 must be a Lottie animation view and slots 4 and 5 must be Buttons, or the casts throw
    // ClassCastException.
    super(bindingComponent, root, 0
      , (com.airbnb.lottie.LottieAnimationView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.Button) bindings[4]
      , (android.widget.Button) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first binding pass; hasPendingBindings stays true until it runs.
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
