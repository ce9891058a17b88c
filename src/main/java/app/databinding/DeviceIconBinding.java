/*
 * Binds a device item to a device icon view within a layout that has several roots. setDevice
 * raises bit 1 and invalidateAll raises bit 2. Either bit makes executeBindings pass the current
 * device, possibly null, to bindDeviceIcon. The state and status icons are only exposed as fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import devices.ui.DeviceIconViewKt;
import app.device3.DeviceItem;
import com.orange.maison.connectee.BR;

public class DeviceIconBinding extends DeviceIconAndStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 means the device changed and bit 2 means a full invalidation. The initial -1 is
     * narrowed to 2 by the constructor.
     */
    private long mDirtyFlags = -1L;

    public DeviceIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDevice(@Nullable DeviceItem Device) {
        // Stores the device before raising the flag, so the scheduled rebind reads the new value.
        this.mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DeviceItem device = this.mDevice;
        // Mask 3 covers a device change or an invalidation. A null device is still passed on, so
        // the icon is rebound to null.
        if ((dirtyFlags & 3L) != 0L) {
            DeviceIconViewKt.bindDeviceIcon(this.deviceIcon, device);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private DeviceIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // Slots 0 to 2 are the device, state and status icons, each found by its layout tag. The
        // superclass receives the first root.
        super(bindingComponent, roots[0], 0
                , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.deviceIcon.setTag(null);
        this.stateIcon.setTag(null);
        this.statusIcon.setTag(null);
        // Tags every root with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the device variable id is accepted. Any other id returns false.
        if (BR.device == variableId) {
            setDevice((DeviceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
