/*
 * Binds a setup layout whose root linear layout holds a page indicator and a ViewPager2, both
 * exposed by the base class. There are no variables or observed fields. The flag word only marks
 * that a first pass is pending, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;
import com.orange.viewpagerindicator.ViewPagerIndicator;

public class ViewPagerBinding2 extends DoorSensorSetupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Both views are located by id: the indicator goes to slot 1 and the pager to slot 2, with
        // the root in slot 0 of the three-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_indicator, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    // views
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public ViewPagerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewPagerBinding2(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // No local fields are reserved, so onFieldChange has no source to react to and returns
        // false.
        super(bindingComponent, root, 0
            , (ViewPagerIndicator) bindings[1]
            , (ViewPager2) bindings[2]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // Setting the flag to 1 keeps hasPendingBindings true until the scheduled pass clears it.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
