/*
 * Concrete binding for a reset screen: a loader, a scrolling warning header and description, and a
 * button row with the reset button. mapBindings collects the seven id'd views plus the root into
 * an eight-slot array, and the private constructor passes them to the superclass in its parameter
 * order. There are no variables, so dirty state is a single bit. That bit is set by invalidateAll
 * and cleared by executeBindings without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class ResetDeviceBindingImpl extends ResetServiceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here must match the casts below: 1 spinner, 2 loader, 3 scroll view, 4 header,
    // 5 description, 6 button row and 7 reset button.
    sViewsWithIds.put(R.id.spinner, 1);
    sViewsWithIds.put(R.id.progress_loader, 2);
    sViewsWithIds.put(com.orange.essentials.otb.R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.reset_header_warning, 4);
    sViewsWithIds.put(R.id.reset_description, 5);
    sViewsWithIds.put(R.id.buttons, 6);
    sViewsWithIds.put(R.id.reset_button, 7);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ResetDeviceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover the root at index 0 and the seven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ResetDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot order, so slot 6 comes first
    // and slot 1 last.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (ProgressBar) bindings[2]
        , (Button) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (ScrollView) bindings[3]
        , (LinearLayout) bindings[1]
        );
    // Slot 0 is the root; it is kept locally because the superclass receives no root-layout
    // parameter.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after all fields are assigned, so a rebind triggered here sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is rejected.
    return false;
  }
}
