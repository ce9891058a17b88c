/*
 * Backs MaintenanceBinding for activity_maintenance: it maps message_text and retry_button into
 * slots 1 and 2, keeps the root LinearLayout from slot 0 and schedules a first pass. With no
 * variables, the dirty flag is the only state, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Maintenance binding with no variables. executeBindings only clears the dirty state.
 */
public class MaintenanceBinding2 extends MaintenanceBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  /**
   * Shares its name with the constructor parameter; inside the constructor, root means the View
   * argument and this.root means the field.
   */
  private final LinearLayout root;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.message_text, 1);
    viewIds.put(R.id.retry_button, 2);
  }

  public MaintenanceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0 and the two ids at 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private MaintenanceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (Button) bindings[2]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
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
    // Returns false for every id, since no variables belong to this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
