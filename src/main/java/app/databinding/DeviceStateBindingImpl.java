/*
 * Concrete binding for a layout that includes a device selection item layout plus a state
 * TextView, wired so the included binding refreshes together with this one. The static tables put
 * the included layout in slot 1, the device_state view in slot 2 and the root LinearLayout in slot
 * 0. The superclass is told there is one local field, slot 0, which is the included binding; its
 * change notifications arrive through onFieldChange and mark this binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings each also act on the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class DeviceStateBindingImpl extends TunnelStatefulDeviceSelectionItemBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = new IncludedLayouts(3);
        // The include sits inside the root at slot 0. Index 1 is where mapBindings stores the
        // included layout's own binding object instead of a plain view.
        includes.setIncludes(0, new String[] {"view_dorbevio_tunnel_device_selection_item"}, new int[] {1}, new int[] {com.orange.maison.connectee.R.layout.view_dorbevio_tunnel_device_selection_item});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.device_state, 2);
    }

    private long dirtyFlags = -1L;
    public DeviceStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private DeviceStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (DeviceSelectionItemBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Registers the included binding as a child so its changes are reported back on local
        // field 0. Without this call, onDeviceStateChanged is never reached.
        setContainedBinding(deviceSelectionItem);
        this.statusContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 is kept for changes reported by the included
                // binding.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated as well; otherwise it would keep stale values after a full
        // refresh of this binding.
        deviceSelectionItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so code waiting on hasPendingBindings
        // also waits for the included layout.
        if (deviceSelectionItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // field id 0 means that all properties of the included binding changed
    private boolean onDeviceStateChanged(DeviceSelectionItemBinding DeviceState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This only records the change. The included binding's views are updated
                    // later, when executeBindings runs it.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDeviceStateChanged((DeviceSelectionItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, since this layout has no expressions
        // of its own to evaluate.
        ViewDataBinding.executeBindingsOn(deviceSelectionItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
