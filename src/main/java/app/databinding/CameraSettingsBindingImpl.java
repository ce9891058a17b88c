/*
 * Binds camera settings whose body includes a nested layout with its own SwitchLayoutBinding. The
 * parent watches that child as local field 0, so a child change reaches onFieldChange, which sets
 * bit 0. invalidateAll and hasPendingBindings both forward to the child. executeBindings clears
 * the parent flags before running the child's pending bindings, so the parent itself pushes no
 * values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.maison.connectee.R;

public class CameraSettingsBindingImpl extends CameraSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 4-slot bindings array; the call below says the LinearLayout in slot 1
        // contains the included layout whose binding goes in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"dorbevio_camera_parameters"},
            new int[] {2},
            new int[] {R.layout.dorbevio_camera_parameters});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is the label; slots 0 to 2 are found through tags and the include table.
        sViewsWithIds.put(R.id.dorbevio_camera_label, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public CameraSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CameraSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding.
        super(bindingComponent, root, 1
            , (SwitchLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the child so rebinds and lifecycle flow to it from this binding.
        setContainedBinding(this.cameraParameters);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh reaches both layouts.
        cameraParameters.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still has work, even with its own flags
        // clear.
        if (cameraParameters.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParameters((SwitchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParameters(SwitchLayoutBinding ParametersBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all id, so only a whole-binding change of the child sets bit
            // 0; other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now rather than waiting for a separate pass of its
        // own.
        executeBindingsOn(cameraParameters);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraParameters
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
