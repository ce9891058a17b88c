/*
 * Builds a SetupPelteTixBinding from an inflated root. mapBindings puts the root at slot 0, the
 * indicator at 1 and the pager at 2, and the private constructor casts them into the parent. With
 * nothing bound, mDirtyFlags only marks whether executeBindings has run since the last
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;
import com.orange.viewpagerindicator.ViewPagerIndicator;

public class SetupPelteTixBindingImpl extends SetupPelteTixBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  // Maps each view id to its index in the bindings array.
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pager_indicator, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Every bit is set at first, so a pass is pending from the start.
   */
  private long mDirtyFlags = -1;

  public SetupPelteTixBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // requestRebind schedules executeBindings, which clears the flag again.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so no change triggers a rebind.
    return false;
  }

  private  SetupPelteTixBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Slot 1 becomes the ViewPagerIndicator and slot 2 the ViewPager2, matching the ids mapped
    // above.
    super(bindingComponent, root, 0
          , (ViewPagerIndicator) bindings[1]
          , (ViewPager2) bindings[2]
          );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }
}
