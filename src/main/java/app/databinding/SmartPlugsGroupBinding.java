/*
 * Binds the smart plug group layout, which holds no variables. The constructor captures the six
 * mapped views into the base fields and untags the root, and the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView;
import com.orange.maison.connectee.R;

/**
 * Smart plug group binding with no variables. executeBindings only clears the dirty state.
 */
public class SmartPlugsGroupBinding extends SmartPlugsGroupBindingBase {
  /**
   * No included layouts, so every child view is found through viewIds.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final ScrollView root;

  private long dirtyFlags = -1L;

  static {
    // Slots 1 to 6 line up with the casts passed to the base constructor; slot 0 is the root.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.warning_icon, 1);
    viewIds.put(R.id.group_name, 2);
    viewIds.put(R.id.group_switch, 3);
    viewIds.put(R.id.separator_header, 4);
    viewIds.put(R.id.control_button, 5);
    viewIds.put(R.id.error_placeholder, 6);
  }

  public SmartPlugsGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root plus the six mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private SmartPlugsGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[5], (FrameLayout) bindings[6],
        (TextView) bindings[2], (GroupPowerSwitchView) bindings[3], (View) bindings[4],
        (ImageView) bindings[1]);
    this.root = (ScrollView) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Schedules one pass even though nothing is bound, so hasPendingBindings turns false once it
    // has run.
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
    // No variable is declared, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
