/*
 * Binds a scrollable catalog layout that includes a mini-card sub-layout, a device-type list and a
 * fragment container. The public constructor maps the root into a five-slot array, and the private
 * one casts the slots and registers the included binding. Dirty flags then drive rebinding: 0x1 is
 * set when the included object reports a whole change, and 0x2 marks a full invalidation.
 * executeBindings clears the flags and only re-executes the included binding, and no layout
 * variables are accepted.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceCatalogBinding extends SmartusesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the scroll root, 1 the list layout, 2 the included card, and 3 and 4
        // the id-mapped views.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside view 1 and its binding is stored in slot 2 of the bindings
        // array.
        includes.setIncludes(1,
            new String[] {"view_catalog_go_to_my_smartuses"},
            new int[] {2},
            new int[] {com.orange.maison.connectee.R.layout.view_catalog_go_to_my_smartuses});
        // Maps view ids to slot indices so mapBindings can find views that carry no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.maison.connectee.R.id.device_types, 3);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.catalog_fragment, 4);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout deviceListLayout;


    public DeviceCatalogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the array the private constructor casts
        // from; 5 is the highest slot used, 4, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private DeviceCatalogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, giving one observable slot, id 0, which onFieldChange
        // routes to the card handler.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (MiniCardBinding) bindings[2]
            );
        // Marks the included card binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.includeLayout);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tag mapBindings used to locate this view.
        this.scrollView.setTag(null);
        this.deviceListLayout = (android.widget.LinearLayout) bindings[1];
        this.deviceListLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because a full invalidation supersedes any narrower
                // pending bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child keeps it in step with the parent's full refresh.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included binding counts as pending here too.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local id returns false, so no rebind is requested.
                return onChangeCatalogData((MiniCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCatalogData(MiniCardBinding CatalogData, int fieldId) {
        // Only field id 0, the whole-object change, sets the dirty bit; a change to a single
        // property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so changes arriving during the bind
            // set new bits and cause a later pass.
            mDirtyFlags = 0;
        }
        // No view in this layout is bound from data; only the included binding is executed.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not set.
        return false;
    }
}
