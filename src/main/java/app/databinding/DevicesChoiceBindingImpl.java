/*
 * Concrete binding for a layout whose root is a ScrollView holding two titled lists. It maps the
 * views once, hands five of them to ActivityDevicesChoiceTabBinding and keeps the root in a
 * private field. The layout has no binding expressions or variables, so the dirty-flag cycle only
 * records that a pass is pending. invalidateAll sets the flag, requestRebind schedules
 * executeBindings, and executeBindings clears the flag without touching any view.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

public class DevicesChoiceBindingImpl extends ActivityDevicesChoiceTabBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by ID go into slots 2 to 5. Slot 0 is the root and slot 1 is a view located
        // by its binding tag, giving the six slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.devices_dect_title, 2);
        sViewsWithIds.put(R.id.dect_choice_list, 3);
        sViewsWithIds.put(R.id.devices_third_party_title, 4);
        sViewsWithIds.put(R.id.third_party_choice_list, 5);
    }
    // views
    private final android.widget.ScrollView scrollView;

    private long mDirtyFlags = -1L;

    public DevicesChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DevicesChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.secondTabLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the pending flag.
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
