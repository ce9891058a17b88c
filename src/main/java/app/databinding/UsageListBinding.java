/*
 * Binds a layout with no variables: a header title, an instruction line and an expandable grid
 * inside a ScrollView root. mapBindings fills four slots by id. The private constructor passes the
 * instruction, title and grid to the superclass and keeps slot 0 as scrollView. invalidateAll then
 * asks for a rebind that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.ExpandableGridView;
import com.orange.maison.connectee.R;

public class UsageListBinding extends FragmentSelectUsageBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final ScrollView scrollView;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.usage_header_title, 1);
    viewIds.put(R.id.usage_header_instruction, 2);
    viewIds.put(R.id.usage_list, 3);
  }

  public UsageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the scroll view plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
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

  private UsageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass order is instruction (slot 2), title (slot 1), then grid (slot 3).
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ExpandableGridView) bindings[3]
        );
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    // Links the root view to this binding so the binding can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:  return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
