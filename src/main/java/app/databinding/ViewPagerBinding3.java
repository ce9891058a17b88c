/*
 * Concrete binding for a Hue bulb setup screen made of a page indicator and a ViewPager2. The
 * public constructor maps three views (the root, the indicator and the pager) into an array, and
 * the private constructor passes slots 1 and 2 to the superclass and keeps slot 0 as the root
 * layout. The dirty flag is shared under the instance lock by executeBindings, hasPendingBindings
 * and invalidateAll. Since the layout has no variables, a rebind only resets that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;
import com.orange.viewpagerindicator.ViewPagerIndicator;

public class ViewPagerBinding3 extends HueBulbSetupActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    /**
     * This is the ConstraintLayout root of the screen, read from slot 0 of the mapped array.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so a first binding pass is always reported as pending.
     */
    private long dirtyFlags = -1L;


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int viewId, Object obj, int dataBindingDefaultComponent) {
        return false;
    }

    public ViewPagerBinding3(DataBindingComponent bindingComponent, View root_) {
        // Three slots cover the root and the two ids, pager_indicator at 1 and view_pager at 2.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, includes, viewsWithIds));
    }
    private ViewPagerBinding3(DataBindingComponent bindingComponent, View root_, Object[] objects) {
        // Slot 1 is the indicator and slot 2 is the pager, which matches the order the superclass
        // takes them in.
        super(bindingComponent, root_, 0,(ViewPagerIndicator) objects[1],(ViewPager2) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the binding tag on the root, before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root_);
        // Called once all fields are set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    // view id -> index in the mapped bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pager_indicator, 1);
        viewsWithIds.put(R.id.view_pager, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
