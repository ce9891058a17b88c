/*
 * Binds the tunnel label layout. The constructor maps the layout's views by id into the base
 * class's fields, and one dirty flag tracks whether a rebind is pending. The binding has no
 * variables or observed fields, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Tunnel label screen binding with no variables. executeBindings only clears the dirty state.
 */
public class LabelScreenBinding extends DorbevioTunnelLabelBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Gives each view id its slot in the array that mapBindings fills; slot 0 is the root, so 8
   * slots are requested.
   */
  private static final SparseIntArray viewIds;

  /**
   * A nonzero value means a rebind is pending; the constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.label_group, 1);
    viewIds.put(R.id.icon, 2);
    viewIds.put(R.id.title_text, 3);
    viewIds.put(R.id.subtitle_text, 4);
    viewIds.put(R.id.first_divider, 5);
    viewIds.put(R.id.label_edit_text, 6);
    viewIds.put(R.id.second_divider, 7);
  }

  public LabelScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private LabelScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow viewIds: slot 2 is the icon, slot 6 the edit text and slot 1 the group; the
    // 0 is the count of observed fields.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (com.orange.labs.smartfamily.utils.ui.ClearableEditText) bindings[6], (androidx.constraintlayout.widget.Group) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (View) bindings[5], (View) bindings[7]);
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
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
