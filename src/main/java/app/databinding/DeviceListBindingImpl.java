/*
 * Binds the group-creation device selection layout, which has no variables. The device list,
 * create button and title come from slots 1–3, and the LinearLayout root from slot 0. The
 * constructor requests a rebind, but executeBindings only clears the flag, so this binding changes
 * no view after inflation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of fragment_group_creation_devices_select. The layout has no variables.
 */
public class DeviceListBindingImpl extends DeviceListBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final android.widget.LinearLayout mboundView0;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.bulbs, 1);
    viewIds.put(R.id.create, 2);
    viewIds.put(R.id.title, 3);
  }

  public DeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private DeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order list, button, title matches the base constructor's parameters and the slot numbers
    // 1, 2 and 3.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.Button) bindings[2]
      , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Apart from the initial -1, this single bit is the only value set, because there are no
      // variables or observed fields.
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
      // Clearing the flag is the whole pass. hasPendingBindings then reports false until
      // invalidateAll runs again.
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
