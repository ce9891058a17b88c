package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of activity_smartplug_group_details. The layout has no variables.
 */
public class SmartPlugsGroupBinding extends SmartPlugsGroupBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final android.widget.ScrollView mboundView0;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.control_button, 1);
    viewIds.put(R.id.error_placeholder, 2);
    viewIds.put(R.id.group_name, 3);
    viewIds.put(R.id.group_switch, 4);
    viewIds.put(R.id.separator_header, 5);
    viewIds.put(R.id.smartplugs_group_image, 6);
    viewIds.put(R.id.warning_icon, 7);
  }

  public SmartPlugsGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private SmartPlugsGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView) bindings[4]
      , (android.view.View) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
