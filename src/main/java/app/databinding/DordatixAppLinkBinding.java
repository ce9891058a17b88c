/*
 * Binds a fixed layout to the view fields its superclass declares, and has no data variables. The
 * id table and the 8-slot view array feed the private constructor, which casts each slot for the
 * superclass. After that, the only state is the dirty-flag word: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DordatixAppLinkBinding extends app.databinding.DordatixPrerequisiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots here must match the indexes cast in the private constructor. Slot 0 is left
        // for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.maison.connectee.R.id.instruction_1, 1);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.instruction_2, 2);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.app_dordatix, 3);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.app_dordatix_link, 4);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.ic_google_play, 5);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.confirm_button, 6);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.help_button, 7);
    }

    public DordatixAppLinkBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DordatixAppLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the layout's binding tag from the root once it has been mapped.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that a first binding pass is scheduled.
        invalidateAll();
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
            // The single flag means rebind everything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on data, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as not handled.
        return false;
    }
}
