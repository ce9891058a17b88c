/*
 * Binds a fixed configuration screen: a coordinator root with nine id'd children, including a name
 * edit field, a progress loader and a validate button. The public constructor gathers them into a
 * ten-slot array via mapBindings and passes slots 1 to 9 to the superclass in its own parameter
 * order, not slot order. It keeps slot 0 as the private root. No variables or observed fields
 * exist, so setVariable returns false for every id and a binding pass just clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class DeviceConfigureBinding extends GroupNameConfigureFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.configure_header_title, 1);
    sViewsWithIds.put(R.id.configure_header_instruction, 2);
    sViewsWithIds.put(R.id.group_image, 3);
    sViewsWithIds.put(R.id.sep1, 4);
    sViewsWithIds.put(R.id.select_name_location, 5);
    sViewsWithIds.put(R.id.textView2, 6);
    sViewsWithIds.put(R.id.group_name, 7);
    sViewsWithIds.put(R.id.validate_button, 8);
    sViewsWithIds.put(R.id.progress_loader, 9);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public DeviceConfigureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DeviceConfigureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's class in the layout; a mismatch fails here with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.orange.labs.smartfamily.utils.ui.ClearableEditText) bindings[7]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[8]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root's tag is cleared first, then setRootTag attaches this binding to the root view.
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
      // Sets one bit so hasPendingBindings reports true until the scheduled executeBindings clears
      // it.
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
