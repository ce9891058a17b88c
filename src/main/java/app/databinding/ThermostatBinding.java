/*
 * Binds a Thermostat to a row. The current and target temperatures go to two text views through
 * SpannedFormatter, the connection state shows or hides one layout, and the thermostat itself goes
 * to a device icon and state view and, as its model, to an included device_infos layout.
 * setThermostat or setVariable stores the thermostat, sets bit 0x2 and requests a rebind.
 * invalidateAll sets bit 0x4 and also invalidates the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import devices.ui.DeviceStatusIconKt;
import app.core.SpannedFormatter;
import app.ui.binding.VisibilityBindingAdapter;

public class ThermostatBinding extends ThermostatItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the LinearLayout, contains one include: the device_infos layout, whose binding
        // goes to slot 5 of the nine-slot array. Slots 6 to 8 come from the id map, and the rest
        // come from layout tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"device_infos"}
            , new int[] {5}
            , new int[] {R.layout.device_infos});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_energy_mode, 6);
        sViewsWithIds.put(R.id.device_energy_target_temperature_unit, 7);
        sViewsWithIds.put(R.id.device_energy_current_temperature_unit, 8);
    }

    private long mDirtyFlags = -1L;

    public ThermostatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, (Object[]) mapBindings(bindingComponent, roots, 9, sIncludes,
                sViewsWithIds));
    }
    /**
     * Handles local field 0, the included binding; only a fieldId of 0 sets bit 0x1 and reports
     * the change as handled.
     */
    private boolean onChangeDeviceInfos(TitleSubtitleBinding DeviceInfos, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceInfos((TitleSubtitleBinding) variable, fieldId);
        }
        return false;
    }

    @Override
    public void setThermostat(@Nullable com.orange.smartlife.client.device.Thermostat Thermostat) {
        this.thermostat = Thermostat;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.orange.smartlife.client.device.Thermostat thermostat = this.thermostat;
        boolean thermostatAvailable = false;
        java.lang.Double thermostatCurrentTemperature = null;
        java.lang.Double thermostatTargetTemperature = null;

        // Mask 0x6 covers a new thermostat (0x2) and invalidateAll (0x4); bit 0x1 on its own does
        // not update these views.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null thermostat, both temperatures stay null, availability stays false so the
            // layout is hidden, and null is passed as the model and to the icon view.
            if (thermostat != null) {
                thermostatTargetTemperature = thermostat.getEnergyTargetTemperature();
                thermostatCurrentTemperature = thermostat.getEnergyCurrentTemperature();
                thermostatAvailable = thermostat.isConnected();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // nameView gets the current temperature and stateView the target temperature; a
            // connected thermostat reading 19.5 with a target of 21.0 shows the layout and formats
            // those two values.
            SpannedFormatter.setFormattedText(this.nameView, thermostatCurrentTemperature);
            VisibilityBindingAdapter.setVisible(this.rootLayout, thermostatAvailable);
            SpannedFormatter.setFormattedText(this.stateView, thermostatTargetTemperature);
            this.deviceIconState.setModel(thermostat);
            DeviceStatusIconKt.bindDeviceWithState(this.deviceStateView, thermostat);
        }
        // This call sits outside the mask test, so the included binding runs its own pending work
        // on every pass of this one.
        executeBindingsOn(deviceIconState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, because this binding's
        // pass is what executes it.
        if (deviceIconState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        deviceIconState.invalidateAll();
        requestRebind();
    }

    @NonNull
    private final LinearLayout mRootView;

    private ThermostatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // Local field count 1 gives onFieldChange a single slot, numbered 0.
        super(bindingComponent, roots[0], 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (TitleSubtitleBinding) bindings[5]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[0]
            );
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        this.stateView.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.deviceIconState);
        this.deviceStateView.setTag(null);
        this.mRootView = (LinearLayout) bindings[1];
        this.mRootView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.thermostat == variableId) {
            setThermostat((com.orange.smartlife.client.device.Thermostat) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
