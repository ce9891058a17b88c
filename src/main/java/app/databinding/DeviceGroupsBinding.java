/*
 * Holds views whose ids name bulbs, smart plugs and shutters, each with a type container and an
 * image, and binds no data. mapBindings fills ten slots: slots 1 to 9 come from the static id map,
 * and slot 0, the CoordinatorLayout root, comes from its layout tag. The private constructor hands
 * the typed views to the parent in the parent's parameter order, not in slot order. With no
 * variables, setVariable always returns false and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class DeviceGroupsBinding extends DeviceTypeChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.bulbs_type, 2);
        sViewsWithIds.put(R.id.bulbs_group_image, 3);
        sViewsWithIds.put(R.id.smartplug_type, 4);
        sViewsWithIds.put(R.id.smartplugs_group_image, 5);
        sViewsWithIds.put(R.id.shutter_type, 6);
        sViewsWithIds.put(R.id.shutters_group_image, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.line1, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1; either way
     * hasPendingBindings stays true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DeviceGroupsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 10, sIncludes,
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
        // Only a flag is set here; requestRebind schedules the pass that clears it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private DeviceGroupsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each cast must match the view type at that slot in the layout; if the layout changes, a
        // mismatch fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
