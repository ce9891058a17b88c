/*
 * Binds the device edit layout, which has no variables. Ten views found by id plus the
 * LinearLayout root are mapped from twelve slots and handed to the base, with the validate button
 * passed twice. executeBindings has nothing to push, so it only clears the dirty flag that the
 * constructor's invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of activity_device_edit. The layout has no variables.
 */
public class DeviceNameEditBinding extends DeviceNameEditBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final android.widget.LinearLayout mboundView0;

  private long dirtyFlags = -1L;

  static {
    // The indices run 1–7 and then 9–11, and the constructor must read these same indices.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.device_icon, 1);
    viewIds.put(R.id.fragment_container, 2);
    viewIds.put(R.id.location_button, 3);
    viewIds.put(R.id.location_text, 4);
    viewIds.put(R.id.name_input, 5);
    viewIds.put(R.id.pencil_button, 6);
    viewIds.put(R.id.progress_loader, 7);
    viewIds.put(R.id.subtitle_text, 9);
    viewIds.put(R.id.title_text, 10);
    viewIds.put(R.id.validate_button, 11);
  }

  public DeviceNameEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Twelve slots are requested so that index 11, the highest here, is in range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
  }

  private DeviceNameEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base order: icon, fragment container, location button and text, name
    // input, pencil, loader, save, subtitle, title and validate.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (androidx.fragment.app.FragmentContainerView) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (com.orange.labs.smartfamily.utils.ui.ClearableEditText) bindings[5]
      , (android.widget.ImageButton) bindings[6]
      , (android.widget.ProgressBar) bindings[7]
      // saveButton, as the wall-switch edit calls it, is the validate button: one button saves both.
      , (android.widget.Button) bindings[11]
      , (android.widget.TextView) bindings[9]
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
      // Assigned rather than OR-ed, because 1 is the only bit this binding uses.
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
