/*
 * Wraps a list screen with a swipe-to-refresh list, an add section and an empty state, and binds
 * no variables. The constructor maps eleven slots from the inflated tree, passes ten of them to
 * the parent binding, keeps slot 1 itself and schedules a pass. That pass only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class GroupsListBinding extends GroupListBinding {

    //region variables(final)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 3 to 10; slots 0, 1 and 2 have no entry and are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    //endregion

    //region variables(initialized)
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_section, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.groups_list, 5);
        sViewsWithIds.put(R.id.add_group_section, 6);
        sViewsWithIds.put(R.id.button_add_device, 7);
        sViewsWithIds.put(R.id.no_group_image, 8);
        sViewsWithIds.put(R.id.no_group_text1, 9);
        sViewsWithIds.put(R.id.no_group_text2, 10);
    }

    // views
    private final LinearLayout mboundView1;
    /**
     * Every bit is set at start, so a pending pass is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public GroupsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count, one more than the highest index used, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    //endregion

    //region override
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests no bits, so this value only makes hasPendingBindings return
            // true until the pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region private constructor
    private GroupsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; e.g. slot 6, the add
        // group section, comes first, and the root coordinator at slot 0 is ninth.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tag that mapBindings used to place this view in slot 1; the two
        // parent views below get the same treatment.
        this.mboundView1.setTag(null);
        this.emptyStateLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, so false is returned for any id.
        return false;
    }
}
