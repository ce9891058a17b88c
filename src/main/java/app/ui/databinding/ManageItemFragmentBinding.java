/*
 * Holds typed references to the seven views with ids in one was_manage_item_fragment row, plus its
 * LinearLayout root, and carries one Account as the layout variable model. mapBindings fills an
 * eight-slot array from the viewsWithIds positions, and the private constructor copies the slots
 * into final fields, tags the root and marks the binding dirty. The account is only stored: no
 * expression reads it, so setting it neither dirties nor rebinds the views, and executeBindings
 * only clears the dirty flag.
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

import com.orange.maison.connectee.BR;
import app.account.Account;

/**
 * Binding for one row of the account management list (was_manage_item_fragment). The row texts are set by the adapter; model only holds the row's account.
 */
public class ManageItemFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Slot 0 is the root, so the seven ids take slots 1 to 7; a view whose class differs from its
    // field's type makes the constructor's cast throw ClassCastException.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.calme_rex_manage_avatar, 1);
    viewsWithIds.put(R.id.calme_rex_manage_login, 2);
    viewsWithIds.put(R.id.calme_rex_manage_info, 3);
    viewsWithIds.put(R.id.calme_rex_manage_state, 4);
    viewsWithIds.put(R.id.calme_rex_manage_image, 5);
    viewsWithIds.put(R.id.calme_rex_login_button_disconnect, 6);
    viewsWithIds.put(R.id.calme_rex_login_button_delete, 7);
  }

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView calmeRexManageAvatar;

  @NonNull
  public final android.widget.TextView calmeRexManageLogin;

  @NonNull
  public final android.widget.TextView calmeRexManageInfo;

  @NonNull
  public final android.widget.TextView calmeRexManageState;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView calmeRexManageImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexLoginButtonDisconnect;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexLoginButtonDelete;

  /**
   * Null until setModel, or setVariable with BR.model, supplies an account.
   */
  @Nullable
  private Account mModel;

  public ManageItemFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private ManageItemFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    this.calmeRexManageAvatar = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.calmeRexManageLogin = (android.widget.TextView) bindings[2];
    this.calmeRexManageInfo = (android.widget.TextView) bindings[3];
    this.calmeRexManageState = (android.widget.TextView) bindings[4];
    this.calmeRexManageImage = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
    this.calmeRexLoginButtonDisconnect = (androidx.appcompat.widget.AppCompatButton) bindings[6];
    this.calmeRexLoginButtonDelete = (androidx.appcompat.widget.AppCompatButton) bindings[7];
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags, set after super() returned, with 0x1 and schedules a
    // binding pass, which has nothing to apply.
    invalidateAll();
  }

  @NonNull
  public static ManageItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.was_manage_item_fragment, root, attachToRoot);
  }

  public void setModel(@Nullable Account model) {
    // Stores the account without touching the dirty flags or requesting a rebind, so the row's
    // views do not change.
    this.mModel = model;
  }

  @Nullable
  public Account getModel() {
    return mModel;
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only the model id is accepted; the cast throws ClassCastException for a non-Account value,
    // and returning true tells the caller the variable belongs to this layout.
    if (BR.model == variableId) {
      setModel((Account) variable);
      return true;
    }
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
