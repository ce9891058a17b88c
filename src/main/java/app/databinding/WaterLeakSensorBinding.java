/*
 * Binds a water leak sensor model to a status icon view and to an included device info layout that
 * has its own binding. Setting the sensor marks bit 0x2 and requests a rebind. executeBindings
 * then hands the sensor to the included binding and the icon view, and always runs the included
 * binding's pending work. The included binding is the one watched local field, so its changes
 * reach onFieldChange, and both invalidateAll and hasPendingBindings cover it too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.WaterLeakSensor;
import devices.ui.DeviceStatusIconKt;

public class WaterLeakSensorBinding extends WaterLeakSensorItemBinding {

    //region variables(final)
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Null, because the directly mapped views carry binding tags and the included layout is placed
     * through sIncludes.
     */
    private static final SparseIntArray sViewsWithIds;
    //endregion

    //region variables(initialized)
    static {
        // The view at slot 1 holds one include, the device_infos layout, whose binding goes into
        // slot 2.
        sIncludes.setIncludes(1
                , new String[]{"device_infos"}
                , new int[]{2}
                , new int[]{R.layout.device_infos});
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout linearRow;
    /**
     * Bit 0x1 marks a change in the included binding, 0x2 a new sensor and 0x4 a full
     * invalidation; -1 sets all of them, so the first pass applies the model.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public WaterLeakSensorBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        // 3 slots: the icon view at 0, the row at 1 and the included binding at 2, matching the
        // IncludedLayouts size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    //endregion

    //region override
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included TitleSubtitleBinding. Other ids report no change.
        switch (localFieldId) {
            // A true result lets the base class request a rebind for this binding.
            case 0 : {
                return onDeviceInfosChanged((TitleSubtitleBinding) object, fieldId);
            }
        }
        return false;
    }
    @Override
    public void setWaterLeakSensor(WaterLeakSensor Item) {
        // Stored before the lock is taken; only the flag update is synchronized.
        this.mWaterLeakSensor = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset the dirty flags atomically
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so a concurrent setter sets 0x2 again and another pass follows.
        WaterLeakSensor waterLeakSensorWithModel = this.mWaterLeakSensor;

        // 0x6 is the sensor bit plus the invalidate bit; bit 0x1 alone skips this block, e.g. 0x1
        // & 0x6 gives 0.
        if ((dirtyFlags & 0x6L) != 0) {
            this.deviceState.setModel(waterLeakSensorWithModel);
            DeviceStatusIconKt.bindDeviceWithState(this.deviceIconAndState, waterLeakSensorWithModel);
        }
        // Sits outside the mask test, so the included binding applies its own pending changes on
        // every pass.
        ViewDataBinding.executeBindingsOn(this.deviceState);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding counts as pending here too.
        if (deviceState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed; 0x4 lies within 0x6, so the next pass still reapplies
            // the sensor.
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so executeBindingsOn rebinds it fully on the next
        // pass.
        this.deviceState.invalidateAll();
        requestRebind();
    }
    //endregion

    //region private
    private boolean onDeviceInfosChanged(TitleSubtitleBinding DeviceState, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other property ids from the included binding are reported
        // as no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    //endregion

    //region private constructor
    private WaterLeakSensorBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Local field count 1 reserves the slot used to observe the included binding.
        super(bindingComponent, views[0], 1
                , (TitleSubtitleBinding) bindings[2]
                , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[0]
        );
        // Links the included binding to this one, so a rebind request from it goes through this
        // binding.
        this.setContainedBinding(this.deviceState);
        this.deviceIconAndState.setTag(null);
        this.linearRow = (android.widget.LinearLayout) bindings[1];
        this.linearRow.setTag(null);
        setRootTag(views);
        // Runs after all fields are set, so the first pass reaches both views and the included
        // binding.
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the waterLeakSensor id is accepted, and it is routed through the setter so the
        // dirty bit and the rebind follow.
        boolean variableSet = true;
        if (BR.waterLeakSensor == variableId) {
            setWaterLeakSensor((WaterLeakSensor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
