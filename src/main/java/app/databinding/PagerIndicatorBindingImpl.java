/*
 * Concrete SetupMotionSensorBinding for a layout whose LinearLayout root holds a
 * ViewPagerIndicator and a ViewPager2. It maps three slots, passes the indicator and pager to the
 * superclass and keeps the root in a private field. The layout binds no data, so invalidateAll,
 * hasPendingBindings and executeBindings only set, report and clear a single pending flag.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

public class PagerIndicatorBindingImpl extends SetupMotionSensorBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the pager_indicator view and slot 2 is view_pager. Slot 0 is the root, making
        // three slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager_indicator, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PagerIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PagerIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass constructor: indicator first, then pager.
        super(bindingComponent, root, 0
            , (com.orange.viewpagerindicator.ViewPagerIndicator) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
