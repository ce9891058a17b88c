/*
 * Binds a fixed screen whose coordinator root holds a spinner container, a progress loader, a
 * scroll view, a header warning, a description and a button row. The constructor maps eight slots
 * through mapBindings, hands slots 1 to 7 to the superclass in its parameter order and keeps slot
 * 0 as the private root. With no variables, invalidateAll only schedules a pass that clears the
 * dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class RcuHandlingBinding extends RcuHandlingActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spinner, 1);
    sViewsWithIds.put(R.id.progress_loader, 2);
    // This id is taken from a library's R class instead of the app's, so the lookup matches the
    // scroll view id that resource package defines.
    sViewsWithIds.put(com.orange.essentials.otb.R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.rcu_handling_header_warning, 4);
    sViewsWithIds.put(R.id.rcu_handling_description, 5);
    sViewsWithIds.put(R.id.buttons, 6);
    sViewsWithIds.put(R.id.rcu_handling_button, 7);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public RcuHandlingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RcuHandlingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: for instance, the button is slot 7 but the third
    // argument, so both must change together if the layout changes.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ScrollView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
