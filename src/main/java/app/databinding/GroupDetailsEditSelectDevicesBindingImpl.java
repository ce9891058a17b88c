/*
 * Concrete binding for the device-selection layout. Its public constructor has mapBindings walk
 * the inflated tree into a four-slot array. Slot 0 holds the root ConstraintLayout, and
 * viewsWithIds places the title, list and button in slots 1 to 3. The private constructor casts
 * those slots and passes them to the abstract parent. With no variables and no observed fields,
 * the dirty flags are its only state: invalidateAll sets them and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.essentials.otb.R;

public class GroupDetailsEditSelectDevicesBindingImpl extends GroupDetailsEditSelectDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view id to its slot in the array that mapBindings fills. It is populated once, in the
     * static block below, before any instance is built.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.orange.maison.connectee.R.id.device_list, 2);
        viewsWithIds.put(com.orange.maison.connectee.R.id.ok_button, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    // No bound expressions: only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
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
    // Marks the binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public GroupDetailsEditSelectDevicesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array: slot 0 for the root plus the three ids listed in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private GroupDetailsEditSelectDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the local field count: no observable fields are watched, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root after mapping, so no binding tag remains on the view.
        this.rootLayout.setTag(null);

        // Tags the root with this binding, so that DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it requests will call
        // executeBindings on this instance.
        invalidateAll();

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field id can arrive here. Returning false means no
        // rebind is triggered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, reporting that this binding holds no variable with that id.
        return false;
    }
}
