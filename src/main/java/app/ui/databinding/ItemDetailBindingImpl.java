/*
 * Concrete row binding that maps the row's views into nine slots, passes them to the base class
 * and fills the title and subtitle from the Account model. setModel stores the model, raises the
 * model flag and requests a rebind. executeBindings then reads and clears the flags under the lock
 * and copies both strings from the model into the views.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.BR;
import app.account.Account;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailBindingImpl extends ItemDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Only slots 3 to 8 are listed by id; slot 0 is the RelativeLayout root, and slots 1 and 2 are
    // the title and subtitle.
    viewsWithIds.put(R.id.avatar, 3);
    viewsWithIds.put(R.id.itemStatus, 4);
    viewsWithIds.put(R.id.itemStatusLayout, 5);
    viewsWithIds.put(R.id.itemCaption, 6);
    viewsWithIds.put(R.id.icon, 7);
    viewsWithIds.put(R.id.itemBadge, 8);
  }

  public ItemDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }
  private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (View) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Tags are cleared on the root and on the two views that executeBindings writes to.
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind; setModel ORs in 0x1, so a pending value of 0x3 stands for both.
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
    boolean variableSet = true;
    // Only the model variable is accepted; any other id returns false and stores nothing.
    if (BR.model == variableId) {
      setModel((Account) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable Account Model) {
    this.model = Model;
    synchronized(this) {
      // OR keeps any pending full rebind; a model set before executeBindings runs leaves 0x3,
      // which still leads to a single text update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared together under the lock, so a setModel that arrives after this
      // point raises 0x1 again for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Account model = this.model;
    java.lang.String modelGetTitle = null;
    java.lang.String modelGetSubtitle = null;

    // Either flag refreshes the texts; with 0x2 alone, as after construction with no model, both
    // texts are set to null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
          modelGetSubtitle = model.getSubtitle();
          modelGetTitle = model.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.subtitle, modelGetSubtitle);
      TextViewBindingAdapter.setText(this.title, modelGetTitle);
    }
  }
  // dirty flags: 0x1 model changed, 0x2 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
