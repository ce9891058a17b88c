/*
 * Binds the camera options layout to its views and declares no variables. The static id table
 * tells mapBindings which slot of a five-element array each identified view fills, with slot 0
 * holding the root. The private constructor passes those slots to the superclass. One dirtyFlags
 * word tracks whether a rebind is pending: invalidateAll raises it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

public class CameraOptionsBinding2 extends SwitchLayoutBinding {

    /**
     * Null here means the layout includes no other bound layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot, 1 through 4. Slot 0 is the root, which is why mapBindings is
     * asked for 5 slots.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.camera_not_detected_options, 1);
        viewsWithIds.put(R.id.camera_discover, 2);
        viewsWithIds.put(R.id.camera_detected_options, 3);
        viewsWithIds.put(R.id.camera_redirection_switch, 4);
    }

    /**
     * Starts as -1 (all bits set), so the binding reports pending work until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1;

    public CameraOptionsBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private CameraOptionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 3 comes first
        // and the root, slot 0, comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag once mapBindings has placed the root in the bindings array.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions to evaluate, so executing only clears the pending flag.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout accepts no variables.
        return false;
    }
}
