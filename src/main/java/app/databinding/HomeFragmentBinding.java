/*
 * Holds the views of a home screen and binds no data: a CoordinatorLayout root, a
 * SwipeRefreshLayout, a LinearLayout tile list, and six FragmentContainerViews for the header,
 * routines, groups, devices, lorvivik and footer. mapBindings fills nine slots, and the private
 * constructor passes them to the parent as typed views. With no variables or observed fields, a
 * binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class HomeFragmentBinding extends DashboardTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indices in the nine-element array; every non-root
        // view is found by id, so only the root is taken from its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.tile_list, 2);
        sViewsWithIds.put(R.id.home_status_header, 3);
        sViewsWithIds.put(R.id.routines_fragment, 4);
        sViewsWithIds.put(R.id.groups_fragment, 5);
        sViewsWithIds.put(R.id.devices_fragment, 6);
        sViewsWithIds.put(R.id.lorvivik_fragment, 7);
        sViewsWithIds.put(R.id.footer_fragment, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1;
     * hasPendingBindings stays true until a pass clears it.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // coordinatorLayout is the parent's view for slot 0; its tag is cleared before setRootTag
        // tags it with this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
