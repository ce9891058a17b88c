/*
 * Binds two nullable Boolean variables to the visibility of two views. Each setter stores its
 * value, sets its own dirty bit under the lock and requests a rebind. executeBindings then takes
 * and clears the bits, and updates only the views whose bit, or the full-rebind bit, is set. The
 * constructor fills the view slots through mapBindings before any field is used, and it ends with
 * invalidateAll so that the first pass binds both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;

public class CameraHelpBinding extends ActivityCameraInstallHelpBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id key to its slot in the bindings array, so that mapBindings can place views
     * that carry no binding tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.startGuideline, 3);
        viewsWithIds.put(R.id.endGuideline, 4);
        viewsWithIds.put(com.orange.essentials.otb.R.id.title, 5);
        viewsWithIds.put(com.orange.essentials.otb.R.id.message, 6);
        viewsWithIds.put(com.orange.essentials.otb.R.id.icon, 7);
        viewsWithIds.put(R.id.modify_parameters, 8);
        viewsWithIds.put(R.id.illu_work_in_progress, 9);
        viewsWithIds.put(R.id.camera_help_description, 10);
    }
    
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public CameraHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array. Slot 0 is the outer layout, slots 1 and 2 are the
        // tagged views whose tags are cleared below, and slots 3 to 10 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private CameraHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the lookup tags that mapBindings relied on, now that the views are placed.
        this.cancelButton.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit 0x4 and schedules the
        // first pass, which binds both views.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHelpVisible(Boolean HelpVisible) {
        this.helpVisible = HelpVisible;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and reset the
            // flags, so a change made during a pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSkipVisible(Boolean SkipVisible) {
        this.skipVisible = SkipVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mSkipVisibleSafeUnbox = false;
        // Each mask adds the full-rebind bit 0x4 to one variable's bit. With flags 0x1, helpFlag
        // is true and skipFlag is false (0x1 & 0x6 is 0), so only cancelButton is touched.
        boolean helpFlag = (dirtyFlags & 0x5L) != 0;
        boolean mHelpVisibleSafeUnbox = false;
        boolean skipFlag = (dirtyFlags & 0x6L) != 0;
        Boolean mSkipVisibleValue = skipVisible;
        Boolean mHelpVisibleValue = helpVisible;

        if (helpFlag) {
            // safeUnbox passes a null helpVisible on as false.
            mHelpVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mHelpVisibleValue);
        }
        if (skipFlag) {
            mSkipVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mSkipVisibleValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // cancelButton follows helpVisible here, and rootLayout below follows skipVisible.
            app.ui.binding.VisibilityBindingAdapter.setVisible(this.cancelButton, mHelpVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.ui.binding.VisibilityBindingAdapter.setVisible(this.rootLayout, mSkipVisibleSafeUnbox);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpVisible
        flag 1 (0x2L): skipVisible
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value that is not a Boolean makes the
        // cast throw ClassCastException.
        if (BR.helpVisible == variableId) {
            setHelpVisible((Boolean) variable);
        } else if (BR.skipVisible == variableId) {
            setSkipVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
