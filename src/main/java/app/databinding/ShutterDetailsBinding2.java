/*
 * Binds a device state view model to a shutter settings screen, whose device goes to the status
 * icon and to an included settings layout. setShutterState sets a dirty bit and requests a rebind.
 * executeBindings reads the device only when that bit or the full-rebind bit is set, then always
 * runs the included binding's pending work. The included binding is a contained, observed child
 * that shares this binding's lifecycle owner and is invalidated and checked for pending work
 * together with it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

import app.device3.DeviceItem;
import app.devicestate.DeviceStateViewModel;
import devices.ui.DeviceStatusIconKt;

public class ShutterDetailsBinding2 extends ActivityDorbevioShutterSettingsBinding  {

    /**
     * Uses ten slots: the layout in slot 2 holds one included layout, placed in slot 4, and slots
     * 3 and 5 to 9 come from the id table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(2, new String[]{"device_details_infos"}, new int[]{4},
                new int[]{R.layout.device_details_infos});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.separator, 3);
        viewsWithIds.put(com.orange.essentials.otb.R.id.barrier, 5);
        viewsWithIds.put(R.id.position_up, 6);
        viewsWithIds.put(R.id.position_my, 7);
        viewsWithIds.put(R.id.position_down, 8);
        viewsWithIds.put(R.id.ok_dorbevio_button, 9);
    }
    
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShutterDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ShutterDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field, local id 0, which onFieldChange maps to the
        // included settings panel in slot 4.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[1]
            , (app.databinding.ItemTextBinding) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.view.View) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.deviceIconView.setTag(null);
        // Marks the included settings panel as contained by this binding, which the base class
        // uses when the child asks for a rebind.
        setContainedBinding(settingsPanel);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeSettingsPanel(app.databinding.ItemTextBinding SettingsPanel_, int fieldId) {
        // A whole-object change (field id 0) sets bit 0x1. executeBindings never tests 0x1 on its
        // own, so such a change leads only to the child pass that runs every time.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;

            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsPanel(
            (app.databinding.ItemTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same lifecycle owner.
        this.settingsPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setShutterState(DeviceStateViewModel ShutterState) {
        this.shutterState = ShutterState;
        synchronized(this) {
            // Bit 0x2, together with the full-rebind bit 0x4, forms the 0x6 mask checked in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceItem deviceItemValue = null;
        DeviceStateViewModel mShutterStateValue = shutterState;

        // Example: after setShutterState the flags are 0x2, and 0x2 & 0x6 is non-zero, so the
        // device is fetched and bound. With flags 0x1 alone the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                    // A null view model leaves deviceItemValue null, and that null is still bound
                    // to the icon and to the included layout.
                    if (mShutterStateValue != null) {
                        deviceItemValue = mShutterStateValue.getDevice();
                    }

            if ((dirtyFlags & 0x6L) != 0) {
                        DeviceStatusIconKt.bindDeviceWithState(this.deviceIconView, deviceItemValue);
                        this.settingsPanel.setViewModel(deviceItemValue);
            }
        }
        // Runs the included binding's pending work on every pass.
        ViewDataBinding.executeBindingsOn(this.settingsPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true while the included layout has its own pending bindings.
        if (settingsPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding keeps separate flags and is invalidated on its own; 0x4 alone
        // covers this binding's single mask.
        settingsPanel.invalidateAll();
        requestRebind();
    }

    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsPanel
        flag 1 (0x2L): shutterState
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted here, so shutterState can be set only through setShutterState; every
        // call returns false.
        return false;
    }
}
