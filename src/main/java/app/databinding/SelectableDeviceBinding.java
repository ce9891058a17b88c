/*
 * Binds a selectable device row made of a checkbox, a device icon-and-state view, and name and
 * room texts inside a constraint layout. The four child views are located by id and only the
 * root's binding tag is cleared. With no variables or observed fields, rebinding only toggles one
 * dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectableDeviceBinding extends DeviceSelectionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The checkbox id comes from a different R class than the other three ids, so the layout
        // must use that id for mapBindings to find the checkbox.
        sViewsWithIds.put(com.orange.essentials.otb.R.id.checkbox, 1);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.device_icon, 2);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.device_name, 3);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.device_room, 4);
    }


    public SelectableDeviceBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0, then the four id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private SelectableDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // when the row is created.
        super(bindingComponent, root, 0
            , (com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.SimpleCheckBox) bindings[1]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // this.root is the inherited root-layout field, not the constructor's root parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
