/*
 * Maps the third-party account detail layout into seven slots and passes six of them, located by
 * ID, to ThirdPartyTuyaAccountDetailBinding. The CoordinatorLayout root in slot 0 stays private.
 * There is nothing to bind: invalidateAll sets a pending flag and schedules executeBindings, which
 * just clears it, and hasPendingBindings reports whether the flag is still set.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

public class ThirdPartyTuyaAccountDetailBindingImpl extends ThirdPartyTuyaAccountDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IDs fill slots 1 to 6. For example, sep1 goes to slot 6, which the constructor passes as
        // the separator argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.usage_container, 1);
        sViewsWithIds.put(R.id.configure_header_title, 2);
        sViewsWithIds.put(R.id.progress_loader, 3);
        sViewsWithIds.put(R.id.logo_third_party, 4);
        sViewsWithIds.put(R.id.app_tuya_link_powered, 5);
        sViewsWithIds.put(R.id.sep1, 6);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ThirdPartyTuyaAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ThirdPartyTuyaAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot numbers: slot 5 comes
        // first, then 2, 4, 3, 6 and 1. A swapped slot would bind the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The root is cast to CoordinatorLayout, so the layout's root must be of that type.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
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
