/*
 * Concrete binding for a profile account layout, built on EditOwnMemberBinding. It resolves eleven
 * views by id into a twelve-slot array once, passes them to the parent constructor and tags the
 * root with itself. With no variables and no observed fields, executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class ProfileAccountBindingImpl extends EditOwnMemberBinding {
  private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;

  /**
   * Slots 1 to 11 follow the put calls, from avatar at 1 to the disconnect button at 11. Slot 0
   * holds the root RelativeLayout, which is why mapBindings receives 12.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.hr_row, 2);
    sViewsWithIds.put(R.id.params_row, 3);
    sViewsWithIds.put(com.orange.essentials.otb.R.id.container, 4);
    sViewsWithIds.put(R.id.account_linear, 5);
    sViewsWithIds.put(R.id.account_illustration, 6);
    sViewsWithIds.put(R.id.account, 7);
    sViewsWithIds.put(R.id.account_label_linear, 8);
    sViewsWithIds.put(R.id.account_label, 9);
    sViewsWithIds.put(R.id.account_value, 10);
    sViewsWithIds.put(R.id.disconnect_button, 11);
  }

  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  public ProfileAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, bindingIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    // Marks the binding dirty, then asks for a rebind. Since executeBindings binds nothing, that
    // rebind only resets the flag to 0.
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ProfileAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent constructor takes the views in an order different from the slots: it starts with
    // the account text at slot 7 and ends with the params row at slot 3. A new view therefore
    // needs both a slot and a constructor argument in the matching position.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[6]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[10]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[4]
        , (Button) bindings[11]
        , (View) bindings[2]
        , (RelativeLayout) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
