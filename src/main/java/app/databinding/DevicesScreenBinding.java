/*
 * Gives typed access to a device-list screen: a title, a RecyclerView and a group of views shown
 * when there are no devices. No variables are bound, and executeBindings only clears the dirty
 * flag, so the list and group visibility are driven by the code that owns this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

public class DevicesScreenBinding extends DorbevioTunnelDevicesSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the title, list, empty-state image, label and group ids to slots 1 to 5. Slot 0 is
        // the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.devices_screen_title, 1);
        sViewsWithIds.put(R.id.devices_list, 2);
        sViewsWithIds.put(R.id.no_devices, 3);
        sViewsWithIds.put(R.id.no_devices_label, 4);
        sViewsWithIds.put(R.id.no_devices_group, 5);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Only bit 1 is used, as a full invalidation raised by the constructor.
     */
    private long mDirtyFlags = -1L;

    public DevicesScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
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

    private DevicesScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Casts slots into the superclass fields in its parameter order, so the list is slot 2 and
        // the title is slot 1.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (Group) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because no variables are declared.
        return false;
    }
}
