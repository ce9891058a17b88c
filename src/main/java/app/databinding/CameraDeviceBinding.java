/*
 * Binds a Camera to one list row: the text view, the device icon and state view, and the power
 * switch. setCamera or setVariable stores the camera, sets bit 0x1 and requests a rebind.
 * executeBindings then reads and clears the flags under the lock and pushes the camera's values
 * onto the views. invalidateAll sets bit 0x2, and the constructor calls it, so the first pass
 * binds every view even before a camera is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.smartlife.client.device.Camera;
import com.orange.smartlife.client.device.SwitchableState;
import devices.ui.DeviceStatusIconKt;
import devices.ui.PowerSwitchBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.orange.maison.connectee.BR;

public class CameraDeviceBinding extends CameraItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports work from the start; the
     * constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CameraDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // No id map or includes are given, so all five view slots are filled from tags in the
        // layout; the private constructor picks the typed views out of the returned array.
        this(bindingComponent, roots, (Object[]) mapBindings(bindingComponent, roots, 5, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public void setCamera(Camera camera) {
        this.camera = camera;
        // The flag is set under the same lock executeBindings uses to read and clear it, so a
        // camera set while a pass runs is still picked up by the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cameraName = null;
        Camera camera = this.camera;
        java.lang.Boolean cameraIsBlocked = null;
        boolean cameraIsAvailable = false;
        SwitchableState switchableState = null;
        boolean powerSwitchEnable = false;

        // Mask 0x3 covers a new camera (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (camera != null) {
                cameraIsAvailable = camera.isConnected();
                cameraName = camera.getInstallationPin();
                cameraIsBlocked = camera.getPrivacy();
            }
            // A null privacy value, or no camera at all, unboxes to false, which makes the switch
            // state ON. For example, a connected camera with privacy true gives state OFF with the
            // switch enabled, while a null camera gives ON with the switch disabled and null text.
            boolean cameraBlocked = safeUnbox(cameraIsBlocked);
            if ((dirtyFlags & 0x3L) != 0) {
                if (cameraBlocked) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // a blocked camera shows its power switch as off
            if (cameraBlocked) {
                switchableState = SwitchableState.OFF;
            } else {
                switchableState = SwitchableState.ON;
            }

            powerSwitchEnable = cameraIsAvailable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, cameraName);
            DeviceStatusIconKt.bindDeviceWithState(this.deviceIconAndStateView, camera);
            this.powerSwitchView.setEnabled(powerSwitchEnable);
            PowerSwitchBindings.bindPowerSwitch(this.powerSwitchView, camera, switchableState);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CameraDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[0]
            , (com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView) bindings[3]
            );
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.lottieAnimationView.setTag(null);
        this.deviceIconAndStateView.setTag(null);
        this.powerSwitchView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.camera == variableId) {
            setCamera((Camera) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
