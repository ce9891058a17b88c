/*
 * Gives typed access to a prerequisite screen with two instruction texts, an app entry with a link
 * icon, a store icon and confirm and help buttons. No variables are bound, and executeBindings
 * only clears the dirty flag.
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

public class InstructionsBinding2 extends LorvivikPrerequisiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the view ids to slots 1 to 7. The confirm button's id comes from a library's R
        // class rather than the app's. Slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instruction_1, 1);
        sViewsWithIds.put(R.id.instruction_2, 2);
        sViewsWithIds.put(R.id.app_lorvivik, 3);
        sViewsWithIds.put(R.id.app_lorvivik_link, 4);
        sViewsWithIds.put(R.id.ic_google_play, 5);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.confirm_button, 6);
        sViewsWithIds.put(R.id.help_button, 7);
    }

    /**
     * Only bit 1 is used, as a full invalidation raised by the constructor.
     */
    private long mDirtyFlags = -1L;

    public InstructionsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag is the whole pass.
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

    private InstructionsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0, the root ConstraintLayout, fills the content-layout field, which is why only its
        // tag is cleared below. The other slots follow the superclass parameter order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because no variables are declared.
        return false;
    }
}
