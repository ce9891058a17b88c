/*
 * Binds the group creation screen's pager layout to its indicator and ViewPager2 and declares no
 * variables. mapBindings fills a three-element array from the id table, with the root LinearLayout
 * in slot 0. The constructor passes all three views to the superclass. The dirtyFlags word is set
 * by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

public class ViewPagerBinding5 extends CreateGroupActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The indicator takes slot 1 and the pager slot 2; slot 0 is the root, so three slots in all.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.pager_indicator, 1);
        viewsWithIds.put(R.id.view_pager, 2);
    }

    /**
     * Starts at -1 so the binding reports pending work until the first execution.
     */
    private long dirtyFlags = -1;

    public ViewPagerBinding5(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ViewPagerBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is indicator (slot 1), root layout (slot 0), then pager (slot 2),
        // matching the superclass constructor.
        super(bindingComponent, root, 0
            , (com.orange.viewpagerindicator.ViewPagerIndicator) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // contentLayout is the root from slot 0, and its tag is cleared after mapping.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so this only clears the pending flag.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, because the layout declares no variables.
        return false;
    }
}
