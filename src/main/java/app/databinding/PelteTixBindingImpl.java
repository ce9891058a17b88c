/*
 * Binds a PelteTix device to a layout mapped from an array of root views. The icon-and-state view
 * sits at slot 0, and a LinearLayout at slot 1 includes a title-subtitle layout with its own child
 * binding. setPelteTix, or setVariable with id 45, stores the device and sets bit 1; a child
 * change sets bit 0; invalidateAll sets bit 2 and invalidates the child. executeBindings gives the
 * device to the child and the icon helper when bit 1 or 2 is set, then always runs the child's
 * pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.maison.connectee.R;

public class PelteTixBindingImpl extends PelteTixItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array of 3 slots; slot 1 contains the included layout whose binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"device_infos"},
            new int[] {2},
            new int[] {R.layout.device_infos});
        // No id table: every view is reached through its tag or the include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PelteTixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps all the roots into one 3-slot array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private PelteTixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root; local field count 1 reserves field 0 for the
        // child binding.
        super(bindingComponent, roots[0], 1
            , (TitleSubtitleBinding) bindings[2]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[0]
            );
        setContainedBinding(this.deviceInfos);
        this.iconAndState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Tags every root view with this binding, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is invalidate all; bits 0 and 1 belong to the child and the device.
                mDirtyFlags = 0x4L;
        }
        deviceInfos.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or its child still has work.
        if (deviceInfos.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 45 is the only variable id accepted; any other returns false.
        if (45 == variableId) {
            setPelteTix((com.orange.smartlife.client.device.PelteTix) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPelteTix(@Nullable com.orange.smartlife.client.device.PelteTix PelteTix) {
        this.pelteTix = PelteTix;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of property 45 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceInfos((TitleSubtitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceInfos(TitleSubtitleBinding TitleSubtitleBinding, int fieldId) {
        switch (fieldId) {
            // Only the catch-all field id 0 marks the child dirty.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a set during the pass schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.orange.smartlife.client.device.PelteTix pelteTix = this.pelteTix;
        // Mask 0x6 is pelteTix 0x2 plus invalidate-all 0x4. A change in the child alone (0x1)
        // skips setting the model again but still rebinds the child below.
        if ((dirtyFlags & 0x6L) != 0) {

            // The same device object is both the child's model and the input for the
            // icon-and-state helper.
            this.deviceInfos.setModel(pelteTix);
            devices.ui.DeviceStatusIconKt.bindDeviceWithState(this.iconAndState, pelteTix);
        }
        // Runs even when only the child bit was set, so the child's own changes still reach its
        // views.
        executeBindingsOn(deviceInfos);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceInfos
        flag 1 (0x2L): pelteTix
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
