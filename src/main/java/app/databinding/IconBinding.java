/*
 * Binds a layout whose only view is an ImageView and applies no variables. The single mapped slot
 * holds that root view and is passed to the parent constructor. executeBindings only clears the
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class IconBinding extends CatalogDeviceTypeBinding {

    //region variables(final)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is found by its binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    //endregion

    //region variables(initialized)
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public IconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, which is the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
            // Checked under the lock so a concurrent invalidateAll is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings reads no bits, so this value only marks a pass as pending.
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
    private IconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[0]
        );
        // Clears the tag that mapBindings used to find the view.
        this.icon.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which here only resets the flags.
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
