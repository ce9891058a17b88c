/*
 * Drives a detail screen from two variables, a Group and a selected flag. Each setter stores its
 * value, sets its dirty bit under the lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the bits and pushes only the affected values into views.
 * The group's name fills title; selected shows the control group and enables the icon, and its
 * negation shows the error placeholder and the hint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.VisibilityBindingAdapter;
import com.orange.maison.connectee.BR;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.group.Group;

public class GroupControlsBinding extends ActivityShutterGroupDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final ScrollView scrollView;

  // bit 0: group changed, bit 1: selected changed, bit 2: everything invalidated
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // Only slots 6–10 are found by id; slots 1–5 are the views that receive bound values.
    viewIds.put(R.id.separator_header, 6);
    viewIds.put(R.id.my_button, 7);
    viewIds.put(R.id.stop_button, 8);
    viewIds.put(R.id.open_button, 9);
    viewIds.put(R.id.close_button, 10);
  }

  public GroupControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root at 0, bound views 1–5 and id-mapped views 6–10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
  }

  @Override
  public void setSelected(boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(9);
    // Several setter calls made before the rebind runs merge their bits into a single pass.
    super.requestRebind();
  }

  @Override
  public void setGroup(Group Group) {
    this.group = Group;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags under the lock means a setter called during binding sets a
    // fresh bit and schedules another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String groupName = null;
    Group group = this.group;
    boolean selected = this.selected;
    boolean selectedNot = false;
    // Mask 5 is the group bit or the invalidate bit. After invalidateAll, 4 & 5 = 4, so the title
    // is rewritten; after only setSelected, 2 & 5 = 0, so it is left alone.
    long jComAppSmartlifeClientGroupGroupDataNull5 = (dirtyFlags & 5L);
    // A null group leaves groupName null, which clears the title.
    if (jComAppSmartlifeClientGroupGroupDataNull5 != 0 && group != null) {
      groupName = group.getName();
    }
    long jSelectedNot6 = (dirtyFlags & 6L);
    if (jSelectedNot6 != 0) {
      selectedNot = !selected;
    }
    // With selected true, the controls show and the icon is enabled while the placeholder and hint
    // hide; false gives the reverse.
    if ((dirtyFlags & 6L) != 0) {
      VisibilityBindingAdapter.setVisibility(this.selectedControls, selected);
      VisibilityBindingAdapter.setVisibility(this.errorPlaceholder, selectedNot);
      this.icon.setEnabled(selected);
      VisibilityBindingAdapter.setVisibility(this.hint, selectedNot);
    }
    if (jComAppSmartlifeClientGroupGroupDataNull5 != 0) {
      TextViewBindingAdapter.setText(this.title, groupName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 is the bit that both masks include, so one pass refreshes every bound view.
        dirtyFlags = 4;
    }
    requestRebind();
  }

  private GroupControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[10]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[3]
        , (ImageButton) bindings[7]
        , (ImageButton) bindings[9]
        , (View) bindings[6]
        , (ImageView) bindings[1]
        , (ImageButton) bindings[8]
        , (ImageView) bindings[2]
        );
    this.selectedControls.setTag(null);
    this.errorPlaceholder.setTag(null);
    this.title.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.icon.setTag(null);
    this.hint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.group == variableId) {
      setGroup((Group) variable);
    } else if (BR.selected == variableId) {
      // The cast unboxes, so the value passed must be a non-null Boolean.
      setSelected((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:  return false;
    }
  }
}
