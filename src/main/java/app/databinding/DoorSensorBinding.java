/*
 * Binds a layout with several top-level views to a DoorSensor. The sensor goes both to an included
 * header binding and to the device icon view. setSensor raises bit 0x2, and invalidateAll raises
 * 0x4 and also invalidates the header. executeBindings pushes the sensor when either bit is set,
 * then lets the header run its own pending pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.orange.maison.connectee.BR;

public class DoorSensorBinding extends app.databinding.DoorSensorItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The layout included inside slot 1 (detailsContainer) becomes the header binding in slot
        // 2. No view is looked up by id, so sViewsWithIds is null.
        sIncludes.setIncludes(1, 
            new String[] {"device_infos"},
            new int[] {2},
            new int[] {com.orange.maison.connectee.R.layout.device_infos});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout detailsContainer;

    public DoorSensorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The view array comes from a layout with more than one top-level view. Only the first
        // root is passed to the superclass.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private DoorSensorBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // There is 1 observed local field, id 0, which onFieldChange treats as the header binding.
        super(bindingComponent, roots[0], 1
            , (TitleSubtitleBinding) bindings[2]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[0]
            );
        setContainedBinding(this.includedHeader);
        this.deviceIconAndState.setTag(null);
        this.detailsContainer = (android.widget.LinearLayout) bindings[1];
        this.detailsContainer.setTag(null);
        // Tags every root with this binding, not only the first one.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-invalidate bit, which is part of the 0x6 mask executeBindings checks.
            mDirtyFlags = 4L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSensor(@Nullable com.orange.smartlife.client.device.DoorSensor Sensor) {
        this.mSensor = Sensor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
    private boolean onChangeDeviceInfos(TitleSubtitleBinding ViewModel, int fieldId) {
        // Only field id 0, the whole-object change, raises bit 0x1. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.orange.smartlife.client.device.DoorSensor sensor = mSensor;

        // 0x6 is the sensor bit plus the full-invalidate bit. A header-only change (0x1) does not
        // push the sensor again.
        if ((dirtyFlags & 0x6L) != 0) {

                this.includedHeader.setModel(sensor);
                // A null sensor is passed on as it is; how the icon handles null is up to the
                // adapter.
                devices.ui.DeviceStatusIconKt.bindDeviceWithState(this.deviceIconAndState, sensor);
        }
        // Runs last so the header applies the model set just above.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): sensor
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a DoorSensor throws ClassCastException here; any other id returns
        // false.
        if (BR.sensor == variableId) {
            setSensor((com.orange.smartlife.client.device.DoorSensor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
