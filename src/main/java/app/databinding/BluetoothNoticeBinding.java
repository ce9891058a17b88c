/*
 * Attaches a binding object to a layout that has no data variables. The public constructor has
 * mapBindings fill a six-slot array from the root. The private constructor casts slot 0 to the
 * ConstraintLayout root and slots 1–5 to the superclass's view fields, then calls invalidateAll to
 * request the first rebind. The rebind cycle only toggles dirtyFlags: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.essentials.otb.R;

public class BluetoothNoticeBinding extends FragmentTuyaDeviceIntroBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view resource ids to slots in the bindings array; slot 0 is the root, so mapped views
   * start at 1.
   */
  private static final SparseIntArray viewIds;

  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.scroll_view, 1);
    viewIds.put(com.orange.maison.connectee.R.id.phone_bluetooth, 2);
    viewIds.put(com.orange.maison.connectee.R.id.notice_title, 3);
    viewIds.put(com.orange.maison.connectee.R.id.notice_body, 4);
    viewIds.put(com.orange.maison.connectee.R.id.acknowledge_button, 5);
  }

  public BluetoothNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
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
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private BluetoothNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so slot 5 goes first; each
    // cast must match the view type at its id.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (ScrollView) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Links the root view back to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      // No observable fields are registered, so no field change is ever handled.
      default:  return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
