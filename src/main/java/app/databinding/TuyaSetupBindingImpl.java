/*
 * Binds the Tuya prerequisite layout, which has no variables: it maps twelve slots of views by id
 * and tag and hands them to the superclass. invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings only clears it. hasPendingBindings reports whether that pass is still due.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.essentials.otb.R;

public class TuyaSetupBindingImpl extends TuyaPrerequisiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids come from two R classes; the slot numbers here fix which cast in the constructor
        // receives each view.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.instruction_1, 3);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.instruction_2, 4);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.app_tuya, 5);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.app_tuya_link, 6);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.app_tuya_link_powered, 7);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.ic_google_play, 8);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.info_icon, 9);
        sViewsWithIds.put(R.id.confirm_button, 10);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.help_button, 11);
    }

    public TuyaSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TuyaSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; bindings[0], the root ConstraintLayout, is the eleventh view
        // argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            );
        // The only tag cleared here, since slots 1 to 11 were all found by id.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single invalidate-all bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only marks the binding clean, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
