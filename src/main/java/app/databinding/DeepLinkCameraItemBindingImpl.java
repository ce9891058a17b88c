/*
 * Binds a DeepLinkCamera to the row views. setCamera sets a dirty bit and requests a rebind;
 * executeBindings later copies the camera's installation PIN into the name text and hands the
 * camera to bindDeviceWithState for the icon. mDirtyFlags is the state shared by the setters,
 * invalidateAll, hasPendingBindings and executeBindings, and it is read and written under the
 * instance lock. No observable fields are tracked, so new work comes from setCamera and
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import devices.ui.DeviceStatusIconKt;
import com.orange.maison.connectee.BR;

public class DeepLinkCameraItemBindingImpl extends DeepLinkCameraItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // bit 0x1: camera changed, bit 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public DeepLinkCameraItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings gathers the root views into 3 slots. With no ID map and no includes, each
        // slot is found through its binding tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private DeepLinkCameraItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 2 becomes name, slot 1 becomes state and slot 0 becomes icon, matching the
        // superclass constructor's parameter order.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[0]
            );
        // Clears the tags mapBindings used to locate these views.
        this.name.setTag(null);
        this.state.setTag(null);
        this.icon.setTag(null);
        setRootTag(roots);
        // Schedules the first full bind, so the views reflect mCamera, which stays null until
        // setCamera is called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock. A setCamera that lands while bindings run sets
        // its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String camera1Name = null;
        com.orange.smartlife.client.device.DeepLinkCamera camera = mCamera;

        // Mask 3 covers the camera bit (1) and the invalidate-all bit (2). After invalidateAll the
        // flags are 2, and 2 & 3 = 2, so the camera is re-read even though setCamera was not
        // called.
        if ((dirtyFlags & 3L) != 0) {

            // With no camera, camera1Name stays null, so the name text is set to null and the icon
            // adapter receives null.
            if (camera != null) {
                camera1Name = camera.getInstallationPin();
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.name, camera1Name);
            DeviceStatusIconKt.bindDeviceWithState(this.icon, camera);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields (local field count 0),
        // so there is nothing to react to.
        return false;
    }
    @Override
    public void setCamera(com.orange.smartlife.client.device.DeepLinkCamera Camera) {
        this.mCamera = Camera;
        // OR-ing in bit 1 instead of replacing the flags keeps a pending invalidate-all bit
        // intact.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected by returning false, with no state changed.
        if (BR.camera == variableId) {
            setCamera((com.orange.smartlife.client.device.DeepLinkCamera) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
