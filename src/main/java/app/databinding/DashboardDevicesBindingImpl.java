/*
 * Binds the devices dashboard layout, which has no variables. The root, the device list and the
 * header are cast from mapBindings slots 0–2 and passed to the base. After the constructor's
 * single rebind, executeBindings only clears the flag, so hasPendingBindings stays false until
 * invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of fragment_dashboard_devices: the header and the devices list. The layout has no
 * variables.
 */
public class DashboardDevicesBindingImpl extends DashboardDevicesBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // The slot numbers here must match the bindings[] indices cast in the constructor. The 3 slots
    // passed to mapBindings cover indices 0–2.
    viewIds.put(R.id.devices_list, 1);
    viewIds.put(R.id.header_layout, 2);
  }

  public DashboardDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private DashboardDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root LinearLayout, and slots 1 and 2 come from the id map above.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.LinearLayout) bindings[2]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning 1 is enough because it is the only dirty bit, since the layout has no expressions.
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
