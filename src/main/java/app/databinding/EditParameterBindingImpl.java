/*
 * Connects the parameter editing layout to its base binding. Two ids are mapped to slots 1 and 2,
 * mapBindings fills a three-slot array with the root at 0, and the constructor casts the slots to
 * a FrameLayout and a Button. With no bound variables, the dirty flag only records whether the
 * initial rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.essentials.otb.R;

public class EditParameterBindingImpl extends EditParameterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container id comes from the R class imported at the top, while the button id on the
        // next line is taken from the fully qualified R class. Each must match the id used in the
        // inflated layout, or its slot is not filled.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.ok_dorbevio_button, 2);
    }
    // views
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public EditParameterBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0 plus the two mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private EditParameterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Requested last, after the root tag is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions, so executing only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0x0L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
