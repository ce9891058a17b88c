/*
 * Concrete screen binding that fills eleven slots, passes them to the base class and applies two
 * things on rebind: a logo drawable through BrandViews.setLogo, and the click listener on the
 * inner RelativeLayout. setClickListener stores the listener, raises 0x1 and requests a rebind.
 * The constructor's invalidateAll sets 0x2, which loads the logo and applies the listener held at
 * that point.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.BR;
import androidx.appcompat.content.res.AppCompatResources;
import app.calmerex.ui.BrandViews;

public class ListScreenBindingImpl extends ListScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slots 3 to 10 are found by id; the constructor clears the tags of slot 0 (the scroll view),
    // slot 1 (the inner RelativeLayout) and slot 2 (the logo).
    viewsWithIds.put(R.id.listTopSpace, 3);
    viewsWithIds.put(R.id.listSubtitle, 4);
    viewsWithIds.put(R.id.listBottomSpace, 5);
    viewsWithIds.put(R.id.listRecycler, 6);
    viewsWithIds.put(R.id.avatar, 7);
    viewsWithIds.put(R.id.listTitle, 8);
    viewsWithIds.put(R.id.icon, 9);
    viewsWithIds.put(R.id.listBarrier, 10);
  }

  public ListScreenBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }
  private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order: bindings[0] becomes scroll, bindings[1]
    // becomes the root field and bindings[2] becomes logo.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (Space) bindings[3]
        , (Space) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.logo.setTag(null);
    this.scroll.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full rebind only; setClickListener adds the listener flag 0x1 later.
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
    // Any id other than the click listener's returns false and changes nothing.
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
    synchronized(this) {
      // OR rather than assignment keeps a pending 0x2, so the logo is still loaded when both flags
      // are pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once after the flags are cleared; a null listener reaches setOnClickListener unchanged
    // and removes any earlier one.
    android.view.View.OnClickListener onClickListener = this.onClickListener;

    // the logo is only set on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {
      // The drawable is loaded anew on each full rebind rather than cached.
      android.graphics.drawable.Drawable logoDrawable = AppCompatResources.getDrawable(this.logo.getContext(), R.drawable.logo);
      BrandViews.setLogo(this.logo, logoDrawable);
    }
    // Either flag reapplies the listener, so a full rebind with no listener set passes null to the
    // inner layout.
    if ((dirtyFlags & 0x3L) != 0) {
      this.root.setOnClickListener(onClickListener);
    }
  }
  // dirty flags: 0x1 click listener changed, 0x2 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
