/*
 * Binds a layout holding a single image view, exposed by UsageBinding as usageIcon, with no
 * variables. The public constructor collects the views of the given roots into one slot. The
 * private constructor hands slot 0 to the parent and clears its tag. The dirty flag only tracks
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceIconBinding2 extends UsageBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * -1 sets every bit, so a rebind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots. Only roots[0] becomes the parent's root view, while setRootTag tags
     * the whole array.
     */
    public DeviceIconBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private DeviceIconBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Zero observed fields; slot 0 must hold an ImageView or the cast throws.
        super(bindingComponent, roots[0], 0, (ImageView)bindings[0]);
        this.usageIcon.setTag((Object)null);
        this.setRootTag(roots);
        this.invalidateAll();
    }

    /**
     * No variables exist, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
