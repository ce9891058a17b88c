/*
 * Connects a pager layout to its base binding. The page indicator and ViewPager2 ids take slots 1
 * and 2, mapBindings fills a three-slot array with the root CoordinatorLayout at 0, and the
 * constructor passes the two views to the superclass. No variables are bound, so the dirty flag
 * only tracks the pending initial rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class PagerBindingImpl extends SmartPlugSetupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pager_indicator, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PagerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0 plus the two mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private PagerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1, the indicator, and slot 2, the pager, are passed in the superclass parameter
        // order.
        super(bindingComponent, view, 0
            , (com.orange.viewpagerindicator.ViewPagerIndicator) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Slot 0 is the root, filled by mapBindings outside the id table.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to zero, since there is nothing else to bind.
            mDirtyFlags = 0x0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
