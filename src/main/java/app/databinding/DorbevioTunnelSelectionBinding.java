/*
 * Binds a selection row made of an included device selection item, a SwitchCompat and a container
 * LinearLayout. It has no variables of its own, so setVariable rejects every id. Its only dirty
 * state comes from invalidateAll (bit 0x2) and from header change reports (bit 0x1).
 * executeBindings clears both and runs the included item's bindings, whose own state decides what
 * gets rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class DorbevioTunnelSelectionBinding extends SwitchableDeviceSelectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes view_dorbevio_tunnel_device_selection_item as slot 1, and the
        // switch_button id maps the switch to slot 2 of the three-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_dorbevio_tunnel_device_selection_item"},
            new int[] {1},
            new int[] {R.layout.view_dorbevio_tunnel_device_selection_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_button, 2);
    }

    public DorbevioTunnelSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DorbevioTunnelSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (DeviceSelectionItemBinding) bindings[1]
            , (SwitchCompat) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Makes the included item local field 0, so its notifications arrive in onFieldChange.
        setContainedBinding(this.includedHeader);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included item alone counts as pending here, because executeBindings
        // forwards to it.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((DeviceSelectionItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(DeviceSelectionItemBinding IncludedHeader, int fieldId) {
        switch (fieldId) {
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
        // The flag values are never read: whatever was dirty, the only work is rebinding the
        // included item.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable ids are handled here, so every id is refused.
        return false;
    }
}
