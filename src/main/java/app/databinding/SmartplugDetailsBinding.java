/*
 * Binds a Smartplug to the details layout inherited from SmartplugItemViewBinding, which has an
 * included header, a device icon, a power switch and an info container. setSmartplug stores the
 * device, sets dirty bit 2 and requests a rebind. A change reported by the included header sets
 * bit 1, and invalidateAll sets bit 4. executeBindings clears the flags and updates the header,
 * icon and switch when bit 2 or 4 was set. On every pass it also lets the header run its own
 * pending bindings.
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
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView;
import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.DeviceServiceStatus;
import com.orange.smartlife.client.device.Smartplug;
import com.orange.smartlife.client.device.SwitchableState;

import devices.ui.DeviceStatusIconKt;
import devices.ui.PowerSwitchBindings;
import app.ui.binding.VisibilityBindingAdapter;

public class SmartplugDetailsBinding extends SmartplugItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. Container slot 1 includes device_infos, whose binding lands in slot
        // 3 and becomes the header.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"device_infos"}
            , new int[] {3}
            , new int[] {R.layout.device_infos});
        sViewsWithIds = null;
    }

    /**
     * Bits: 1 means the header changed, 2 means a smartplug was set, 4 means full invalidation. -1
     * sets all of them, so the first pass updates every view.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout infoContainer;

    /**
     * Four slots: the icon at 0, the info container at 1, the power switch at 2 and the included
     * header at 3.
     */
    public SmartplugDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only a change with fieldId 0 from the header counts: it sets bit 1 and returns true. Any
     * other id returns false and leaves the flags alone.
     */
    private boolean onChangeHeader(TitleSubtitleBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 0 is the header, the single observed field declared by the constructor; other
     * ids are ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeHeader((TitleSubtitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The field is written outside the lock, but the bit is set under it. executeBindings reads
     * and clears the flags under the same lock, so it sees the change on its next pass.
     */
    public void setSmartplug(@Nullable Smartplug smartplug) {
        this.mSmartplug = smartplug;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so a setter running meanwhile marks the binding
     * for another pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Smartplug smartplug = this.mSmartplug;
        boolean isInstalled = false;
        boolean powerSwitchIsEnabled = false;
        SwitchableState switchableState = null;
        // Mask 6 covers bits 2 and 4. Example: after setSmartplug the flags are 2, and 2 & 6 = 2,
        // so the views update. After only a header change the flags are 1, and 1 & 6 = 0, so only
        // the header rebinds.
        if ((dirtyFlags & 6L) != 0L) {
            // A null smartplug leaves isInstalled and the enable flag false and the state null,
            // and these defaults are still pushed to the views below.
            if (smartplug != null) {
                isInstalled = smartplug.getServiceStatus() == DeviceServiceStatus.INSTALLED;
                switchableState = smartplug.getState();
                powerSwitchIsEnabled = smartplug.isConnected();
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            // The same smartplug, possibly null, goes to the header model, the icon binder and the
            // power switch binder.
            this.header.setModel(smartplug);
            DeviceStatusIconKt.bindDeviceWithState(this.deviceIcon, smartplug);
            this.powerSwitch.setEnabled(powerSwitchIsEnabled);
            VisibilityBindingAdapter.setVisible(this.powerSwitch, isInstalled);
            PowerSwitchBindings.bindPowerSwitch(this.powerSwitch, smartplug, switchableState);
        }

        // Runs on every pass, so header bindings pending from the header's own changes are applied
        // even when bits 2 and 4 are clear.
        executeBindingsOn(this.header);
    }

    /**
     * Pending when this binding's flags are non-zero or the included header still has work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.header.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Also invalidates the header, so both rebind in the same pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.header.invalidateAll();
        super.requestRebind();
    }

    private SmartplugDetailsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // One observed field: the header from slot 3, with the icon from slot 0 and the switch
        // from slot 2. setContainedBinding registers the header as contained in this binding.
        super(bindingComponent, roots[0], 1, (TitleSubtitleBinding)bindings[3], (DeviceIconAndStateView)bindings[0], (PowerSwitchView)bindings[2]);
        this.setContainedBinding(this.header);
        this.deviceIcon.setTag((Object)null);
        this.powerSwitch.setTag((Object)null);
        // Slot 1 is the container that hosts the included layout; its tag is cleared like the
        // other mapped views.
        this.infoContainer = (LinearLayout) bindings[1];
        this.infoContainer.setTag((Object)null);
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.smartplug is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.smartplug == variableId) {
            setSmartplug((Smartplug) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
