/*
 * Binds the group edit layout: the private constructor passes eleven mapped views to
 * GroupDetailsEditBinding in the base constructor's parameter order, which differs from slot
 * order. These are the list, containers, texts, icon, name field, progress bar, divider and save
 * button. With no variables, executeBindings only resets the dirty flag set by invalidateAll, so
 * hasPendingBindings is true from construction until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.labs.smartfamily.utils.ui.ClearableEditText;
import com.orange.maison.connectee.R;

/**
 * Group edit binding with no variables. executeBindings only clears the dirty state.
 */
public class GroupEditBinding extends GroupDetailsEditBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  /**
   * Root LinearLayout from slot 0. It shares its name with the constructor parameter, so
   * setRootTag below receives the View argument, not this field.
   */
  private final LinearLayout root;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.top_layout, 1);
    viewIds.put(R.id.icon, 2);
    viewIds.put(R.id.name_text, 3);
    viewIds.put(R.id.name_edit_text, 4);
    viewIds.put(R.id.error_text, 5);
    viewIds.put(R.id.divider, 6);
    viewIds.put(R.id.container, 7);
    viewIds.put(R.id.members_list, 8);
    viewIds.put(R.id.progress_bar, 9);
    viewIds.put(R.id.button_layout, 10);
    viewIds.put(R.id.save_button, 11);
  }

  public GroupEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Twelve slots: eleven ids at 1 through 11, plus the root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
  }

  private GroupEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: members_list (slot 8) comes
    // first and save_button (slot 11) last.
    super(bindingComponent, root, 0, (RecyclerView) bindings[8], (LinearLayout) bindings[7],
        (TextView) bindings[3], (ImageView) bindings[2], (ClearableEditText) bindings[4],
        (ProgressBar) bindings[9], (ConstraintLayout) bindings[1], (LinearLayout) bindings[10],
        (View) bindings[6], (TextView) bindings[5], (Button) bindings[11]);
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
    // Returns false for every id, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
