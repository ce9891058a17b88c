/*
 * Binds a fixed layout to the view fields its superclass declares, and has no data variables. The
 * static table gives each view id a slot. The public constructor has the library fill a 12-slot
 * array from the view tree, and the private constructor passes each slot to the superclass, cast
 * to its view type. After that, all state is one dirty-flag word: invalidateAll sets it,
 * executeBindings only clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppLinkBinding extends app.databinding.DlinkPrerequisiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match an index cast in the private constructor. No id maps to
        // slot 0, which the library fills with the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.maison.connectee.R.id.nestedScrollView, 1);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.content, 2);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.instruction_1, 3);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.instruction_2, 4);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.app_dlink, 5);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.app_dlink_link, 6);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.ic_google_play, 7);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.imageView, 8);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.textView3, 9);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.confirm_button, 10);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.help_button, 11);
    }

    public AppLinkBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, so it must exceed the highest slot used here (11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            );
        // Removes the layout's binding tag from this view once it has been mapped.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that a first binding pass gets scheduled.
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
            // 0x1 is the only flag and means rebind everything. With no variables, nothing finer
            // is tracked.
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
            // There is nothing to apply, so a pass only marks the binding clean, under the same
            // lock that invalidateAll and hasPendingBindings use.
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
        // There are no variables, so every id is reported as not handled.
        return false;
    }
}
