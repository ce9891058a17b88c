/*
 * Concrete binding for the devices recap layout. It has no variables, so it only maps views and
 * tracks a rebind flag. Five ids map to slots 1 to 5 and the root ConstraintLayout sits in slot 0.
 * The private constructor passes the six slots to the superclass in the order info, label, list,
 * root, warning, separator. Construction sets the root tag and calls invalidateAll, which requests
 * a rebind whose executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class DevicesBindingImpl extends TunnelDevicesRecapBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.devices_label, 1);
        viewIds.put(R.id.devices_list, 2);
        viewIds.put(R.id.devices_warning, 3);
        viewIds.put(R.id.devices_info, 4);
        viewIds.put(R.id.header_separator, 5);
    }

    private long dirtyFlags = -1L;
    public DevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private DevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects views in a fixed parameter order that differs from slot order, so
        // slot 4 goes first and slot 0 fourth. Reordering these casts would put views in the wrong
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.recapLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field exists whose
        // change would need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
