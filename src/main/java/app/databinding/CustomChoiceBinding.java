/*
 * Holds typed references to a choice item's views and binds no variables. executeBindings only
 * clears the dirty flag, so the views keep whatever the caller sets on them directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class CustomChoiceBinding extends ItemInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the tick, text and time-label ids to slots 1 to 3. Slot 0 is the container, found
        // by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_choice_tick, 1);
        sViewsWithIds.put(R.id.custom_choice_text, 2);
        sViewsWithIds.put(R.id.custom_choice_time_label, 3);
    }

    /**
     * Only bit 1 is used, as a full invalidation. The constructor's invalidateAll replaces the
     * initial -1.
     */
    private long mDirtyFlags = -1L;

    public CustomChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clears the flag so that hasPendingBindings reports false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private CustomChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Casts the four mapBindings slots into the superclass fields in its parameter order. The
        // root container is slot 0.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this layout declares no variables.
        return false;
    }
}
