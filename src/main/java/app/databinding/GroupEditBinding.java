package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of activity_group_details_edit: the group name editor, its members list and the save
 * button. The layout has no variables.
 */
public class GroupEditBinding extends GroupDetailsEditBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final android.widget.LinearLayout mboundView0;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.members_list, 1);
    viewIds.put(R.id.container, 2);
    viewIds.put(R.id.name_text, 3);
    viewIds.put(R.id.icon, 4);
    viewIds.put(R.id.name_edit_text, 5);
    viewIds.put(R.id.progress_bar, 6);
    viewIds.put(R.id.top_layout, 7);
    viewIds.put(R.id.button_layout, 8);
    viewIds.put(R.id.divider, 9);
    viewIds.put(R.id.error_text, 10);
    viewIds.put(R.id.save_button, 11);
  }

  public GroupEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
  }

  private GroupEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (com.orange.labs.smartfamily.utils.ui.ClearableEditText) bindings[5]
      , (android.widget.ProgressBar) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (android.view.View) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.Button) bindings[11]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
