/*
 * Binds a MotionSensor to a row that embeds an included title/subtitle header and a
 * DeviceIconAndStateView. setSensor stores the model and sets bit 0x2. executeBindings then passes
 * the sensor to the header's setModel and to bindDeviceWithState for the icon, and afterwards runs
 * the header's own pending bindings. The header is a contained binding, so changes it reports set
 * bit 0x1, and invalidateAll and hasPendingBindings cascade into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.MotionSensor;
import devices.ui.DeviceStatusIconKt;

public class DeviceMotionSensorBinding extends MotionSensorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the root LinearLayout, includes the device_infos layout, whose binding lands in
        // slot 2 of the three-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"device_infos"},
            new int[] {2},
            new int[] {R.layout.device_infos});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Takes an array of root views; the first becomes the binding root, while setRootTag tags
     * every one of them.
     */
    public DeviceMotionSensorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceMotionSensorBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 1
            , (TitleSubtitleBinding) bindings[2]
            , (DeviceIconAndStateView) bindings[0]
            );
        // Registering the header as local field 0 routes its property changes to onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.includedHeader);
        this.deviceIconAndState.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty state, so a full rebind reaches its views only if it is
        // invalidated too.
        includedHeader.invalidateAll();
        requestRebind();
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
    public void setSensor(@Nullable MotionSensor Sensor) {
        this.mSensor = Sensor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((TitleSubtitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(TitleSubtitleBinding IncludedHeader, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the header dirty; any other id returns false and leaves this
            // binding untouched.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MotionSensor sensorModel = mSensor;

        // Mask 0x6 covers the sensor bit and the invalidate-all bit, so a header-only change (0x1)
        // skips the model push and just runs the header's bindings. A null sensor is passed as is
        // to both setModel and bindDeviceWithState.
        if ((dirtyFlags & 0x6L) != 0) {
            includedHeader.setModel(sensorModel);
            DeviceStatusIconKt.bindDeviceWithState(this.deviceIconAndState, sensorModel);
        }
        // Runs on every pass, so the header's own pending changes are applied in the same pass.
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
        if (BR.sensor == variableId) {
            setSensor((MotionSensor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
