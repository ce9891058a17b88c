/*
 * Binds a smart-use card layout that has no variables. The card root and six views found by id
 * fill slots 0–6. The constructor passes them to the base in the base's parameter order, not in
 * slot order. executeBindings only clears the dirty flag, so after the first rebind
 * hasPendingBindings reports false until invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Smart-use card binding with no variables. The card is the root view.
 */
public class DeviceCardBinding extends MySmartusesBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // The slot numbers here must match the bindings[] indices cast in the constructor. The 7 slots
    // passed to mapBindings cover indices 0–6.
    viewIds.put(R.id.icon, 1);
    viewIds.put(R.id.title_text, 2);
    viewIds.put(R.id.subtitle_text, 3);
    viewIds.put(R.id.activation_progress, 4);
    viewIds.put(R.id.toggle, 5);
    viewIds.put(R.id.arrow, 6);
  }

  public DeviceCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private DeviceCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order with slot numbers: progress (4), toggle (5), icon (1), title (2), card root (0),
    // arrow (6), subtitle (3). Changing the id map means updating these indices too.
    super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[4], (androidx.appcompat.widget.SwitchCompat) bindings[5], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Returns directly from the locked read, giving the same result as the two-step form used in
      // the sibling bindings.
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 1 is enough because it is the only dirty bit, since the layout has no
      // expressions.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
