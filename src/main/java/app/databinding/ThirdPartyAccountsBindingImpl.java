/*
 * Concrete binding for the third-party account choice screen: a loader, an empty-state block with
 * image, title and description, and a labelled list. mapBindings fills nine slots, and the private
 * constructor passes them, root included, to the superclass. No variables exist, so a single dirty
 * bit is set by invalidateAll and cleared by executeBindings, which writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

public class ThirdPartyAccountsBindingImpl extends ThirdPartyAccountChoiceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 8 match the casts in the constructor; slot 0 is always the root.
    sViewsWithIds.put(R.id.progress_loader, 1);
    sViewsWithIds.put(R.id.no_third_party_account_view, 2);
    sViewsWithIds.put(R.id.no_third_party_account_image, 3);
    sViewsWithIds.put(R.id.no_third_party_account_title, 4);
    sViewsWithIds.put(R.id.no_third_party_account_description, 5);
    sViewsWithIds.put(R.id.third_party_view, 6);
    sViewsWithIds.put(R.id.third_party_account_label, 7);
    sViewsWithIds.put(R.id.third_party_account_list, 8);
  }

  private long mDirtyFlags = -1L;

  public ThirdPartyAccountsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: root plus eight mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ThirdPartyAccountsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Unlike bindings that keep the root in a private field, here slot 0 goes to the superclass as
    // a RelativeLayout.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[1]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[8]
        , (LinearLayout) bindings[6]
        );
    // Clears the root tag, which the superclass exposes as relativeLayout.
    this.relativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there is nothing finer to track.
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
    // No observables are registered, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the bit is the whole binding step; views keep whatever the layout or caller set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected because the layout declares none.
    return false;
  }
}
