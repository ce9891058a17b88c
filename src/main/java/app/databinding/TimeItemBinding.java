/*
 * Holds a label, a value text and a separator for one time row, plus its root, and binds no data;
 * each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class TimeItemBinding extends FragmentDorbevioTunnelHourOrDurationRecapBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Three id entries fill slots 1 to 3, and slot 0 holds the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.time_label, 1);
        viewsWithIds.put(R.id.time_value, 2);
        viewsWithIds.put(R.id.header_separator, 3);
    }
    
    // views
    private final RelativeLayout rootLayout;

    public TimeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private TimeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the separator from slot 3 first, then the two texts from slots 1
        // and 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept in this class. The cast throws ClassCastException if the root is not a
        // RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1, so one empty pass is scheduled and
        // hasPendingBindings is true until it runs.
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
            // Nothing is bound, so the pass only clears the flag.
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
        // No variable id is accepted; every call returns false.
        return false;
    }
}
