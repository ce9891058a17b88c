/*
 * Holds typed references to the seven views with ids in the was_login_fragment layout, plus its
 * LinearLayout root, found once when the binding is built. The public constructor has mapBindings
 * walk the root into an array indexed by the viewsWithIds positions. The private constructor
 * copies each slot into a final field, tags the root with this binding and marks the binding
 * dirty. The layout has no variables or expressions, so only invalidateAll sets the dirty flag and
 * only executeBindings clears it, while setVariable and onFieldChange return false
 * unconditionally.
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
 * Binding for the login form (was_login_fragment); it binds views only.
 */
public class LoginFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
    // slots 1 to 7.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.calme_rex_login_input_layout, 1);
    viewsWithIds.put(R.id.calme_rex_login_editext, 2);
    viewsWithIds.put(R.id.calme_rex_login_error_message, 3);
    viewsWithIds.put(R.id.calme_rex_login_remember_me, 4);
    viewsWithIds.put(R.id.calme_rex_login_do_not_remember_sub_title, 5);
    viewsWithIds.put(R.id.calme_rex_login_button_resume, 6);
    viewsWithIds.put(R.id.calme_rex_first, 7);
  }

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout calmeRexLoginInputLayout;

  @NonNull
  public final com.orange.authentication.manager.ui.PasswordEditText calmeRexLoginEditext;

  @NonNull
  public final android.widget.TextView calmeRexLoginErrorMessage;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat calmeRexLoginRememberMe;

  @NonNull
  public final android.widget.TextView calmeRexLoginDoNotRememberSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexLoginButtonResume;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexFirst;

  public LoginFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument is 0 because no observable fields are watched, so onFieldChange never has
    // anything to handle.
    super(bindingComponent, root, 0);
    this.calmeRexLoginInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
    this.calmeRexLoginEditext = (com.orange.authentication.manager.ui.PasswordEditText) bindings[2];
    this.calmeRexLoginErrorMessage = (android.widget.TextView) bindings[3];
    this.calmeRexLoginRememberMe = (androidx.appcompat.widget.SwitchCompat) bindings[4];
    this.calmeRexLoginDoNotRememberSubTitle = (android.widget.TextView) bindings[5];
    this.calmeRexLoginButtonResume = (androidx.appcompat.widget.AppCompatButton) bindings[6];
    this.calmeRexFirst = (androidx.appcompat.widget.AppCompatButton) bindings[7];
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can find it from that view
    // later.
    setRootTag(root);
    // Field initialisers ran after super() returned and set every dirty bit; this narrows the
    // flags to 0x1 and schedules one binding pass, which has nothing to apply.
    invalidateAll();
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.was_login_fragment, root, attachToRoot);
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
      // True from construction until executeBindings has run.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
