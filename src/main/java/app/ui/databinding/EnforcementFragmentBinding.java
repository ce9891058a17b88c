/*
 * Data binding for the enforced sign-in layout, which has no variables and no binding expressions.
 * mapBindings finds the root and the views listed in viewsWithIds, and the constructor keeps three
 * of them as fields. The dirty flags only record that a rebind is pending; executeBindings clears
 * them because there is nothing to bind.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the enforced sign-in screen (was_enforcement_fragment); it binds views only.
 */
public class EnforcementFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Each view id maps to its slot in the bindings array. Slot 0 holds the root, so with three
    // ids the array needs four slots, which matches the 4 passed to mapBindings.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.enforcementMessage, 1);
    viewsWithIds.put(R.id.displayName, 2);
    viewsWithIds.put(R.id.calme_rex_ef_button_resume, 3);
  }

  @NonNull
  public final android.widget.TextView enforcementMessage;

  @NonNull
  public final android.widget.TextView displayName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexEfButtonResume;

  public EnforcementFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private EnforcementFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.enforcementMessage = (android.widget.TextView) bindings[1];
    this.displayName = (android.widget.TextView) bindings[2];
    this.calmeRexEfButtonResume = (androidx.appcompat.widget.AppCompatButton) bindings[3];
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static EnforcementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.was_enforcement_fragment, root, attachToRoot);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks one pending rebind; requestRebind then schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returning false tells the caller that this binding has no variable with that id, because the
    // layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout has no binding expressions.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Any non-zero value means a rebind is pending. The constructor's invalidateAll replaces this
   * starting value with 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
