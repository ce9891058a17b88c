/*
 * Wraps an inflated form layout whose root is a NestedScrollView. mapBindings gathers thirteen
 * child views in one pass, and the constructor hands them to the base class. It then clears the
 * root tag, attaches the binding to the root and marks it dirty. executeBindings later only clears
 * that mark, because nothing in this layout is written to the views.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for the form layout with the password field; it binds views only and has no variables.
 */
public class AuthFormBinding extends AuthFormBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot in the bindings array; slot 0 is kept for the root, so
    // these indices run from 1 to 13.
    viewsWithIds.put(R.id.authLayout, 1);
    viewsWithIds.put(R.id.authImage, 2);
    viewsWithIds.put(R.id.authText, 3);
    viewsWithIds.put(R.id.authSecondText, 4);
    viewsWithIds.put(R.id.authContainer, 5);
    viewsWithIds.put(R.id.authInputLayout, 6);
    viewsWithIds.put(R.id.authPassword, 7);
    viewsWithIds.put(R.id.authMessage, 8);
    viewsWithIds.put(R.id.authSwitch, 9);
    viewsWithIds.put(R.id.authFirstButton, 10);
    viewsWithIds.put(R.id.authSecondButton, 11);
    viewsWithIds.put(R.id.authBarrier, 12);
    viewsWithIds.put(R.id.authIcon, 13);
  }

  public AuthFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 14 must exceed every slot index in viewsWithIds, or the view put in slot 13
    // has no place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }
  private AuthFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order, not slot order, so each cast must match
    // the view type stored at that slot; a mismatch throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatButton) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (com.orange.authentication.manager.ui.PasswordEditText) bindings[7]
        , (androidx.appcompat.widget.SwitchCompat) bindings[9]
        );
    ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only flag this binding uses; any nonzero value makes hasPendingBindings return
      // true.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored, and the result is true whatever id is passed.
    boolean variableSet = true;
      return variableSet;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
