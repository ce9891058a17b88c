/*
 * Binds a layout whose root is a linear layout holding an event RecyclerView, which the base class
 * exposes. There are no variables and nothing is observed, so invalidateAll only sets one flag and
 * schedules a pass, and that pass just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

public class EventListBinding extends DeviceEventsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The RecyclerView with id event_list goes to slot 1 of the two-slot array; slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_list, 1);
    }

    // views
    private final LinearLayout eventList;

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 1; zero means
     * no pass is pending.
     */
    private long mDirtyFlags = -1L;

    public EventListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EventListBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // This field holds the root LinearLayout from slot 0, not the RecyclerView handed to the
        // base class.
        this.eventList = (LinearLayout) bindings[0];
        this.eventList.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
