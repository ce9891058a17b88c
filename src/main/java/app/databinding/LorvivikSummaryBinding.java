/*
 * Exposes the views of a summary screen (a tick icon, two texts, an illustration and a finish
 * button) and binds no data. mapBindings fills an 8-slot array from the id table, and the
 * constructor stores the root and clears its tag. Each binding pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class LorvivikSummaryBinding extends FragmentLorvivikResumeBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Seven ids map to slots 1 to 7. The base class receives them in its own parameter order, not
     * in slot order: slot 6 comes first and slot 1 last.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.summary_container, 1);
        viewsWithIds.put(R.id.ic_tick, 2);
        viewsWithIds.put(R.id.lorvivikSummary, 3);
        viewsWithIds.put(R.id.lorvivikDescription, 4);
        viewsWithIds.put(R.id.illus_device_found, 5);
        viewsWithIds.put(R.id.continue_button_container, 6);
        viewsWithIds.put(R.id.finish_button, 7);
    }
    
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LorvivikSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private LorvivikSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root in slot 0 is not passed to the base class, so it is kept in this class's own
        // field and its tag is cleared once it is placed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x1; hasPendingBindings stays true until the
        // first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables exist, so a pass does nothing but reset the flag.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and returns false for every call.
        return false;
    }
}
