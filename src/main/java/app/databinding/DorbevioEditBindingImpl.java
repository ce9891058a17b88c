/*
 * Maps the views of activity_dorbevio_edit into nine slots and passes them, cast to their widget
 * types, to DorbevioEditBinding. The root ConstraintLayout stays private as mboundView0. The
 * layout has no expressions, so the dirty-flag methods only track whether a pass is pending. The
 * constructor's invalidateAll sets the flag and schedules executeBindings, which clears it.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

public class DorbevioEditBindingImpl extends DorbevioEditBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are filled by view ID and slot 0 is the root. The content and image IDs
        // come from another library's R class, so those two views must carry that library's IDs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollingContent, 1);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.content, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.introduction, 4);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.image, 5);
        sViewsWithIds.put(R.id.main_header_separator, 6);
        sViewsWithIds.put(R.id.edit_placeholder, 7);
        sViewsWithIds.put(R.id.validate_dorbevio_button, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DorbevioEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DorbevioEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot whose ID matches the parameter; for example, editPlaceholder
        // gets slot 7 from R.id.edit_placeholder and validateDorbevioButton gets slot 8. A slot
        // whose view has a different type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.Button) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
