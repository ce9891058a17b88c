/*
 * Concrete binding for a location selection screen with a title and a list. The public constructor
 * maps the root's views into a three-slot array, and the private constructor passes the list and
 * the title to the superclass while keeping slot 0 as its own root layout. The dirty flag is
 * shared, under the instance lock, by executeBindings, hasPendingBindings and invalidateAll. Since
 * nothing is bound, a rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class SelectLocationBinding extends DeviceSelectLocationActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    /**
     * This is the root view, taken from slot 0 of the mapped array rather than looked up by id.
     */
    private final RelativeLayout rootLayout;
    /**
     * Starts as -1L, so a binding is pending until executeBindings first resets the flag to zero.
     */
    private long dirtyFlags = -1L;


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int viewId, Object obj, int dataBindingDefaultComponent) {
        return false;
    }

    public SelectLocationBinding(DataBindingComponent bindingComponent, View root_) {
        // Three slots cover the root at 0 and the two ids from viewsWithIds at 1 and 2. The static
        // block must already have filled viewsWithIds, which the class load guarantees.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, includes, viewsWithIds));
    }
    private SelectLocationBinding(DataBindingComponent bindingComponent, View root_, Object[] objects) {
        // Slot 2 holds the locations list and slot 1 holds the title, which matches the indices
        // given in the static block.
        super(bindingComponent, root_, 0, (ListView) objects[2],(TextView) objects[1]);
        this.rootLayout = (RelativeLayout) objects[0];
        // Clears the binding tag on the root layout before the binding is registered on the root
        // with setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root_);
        // Runs only after rootLayout is assigned, and it schedules the first (empty) rebind.
        invalidateAll();
    }

    // view id -> index in the mapped bindings array
    static {
        viewsWithIds = new SparseIntArray();
        // Index 0 is left free for the root, so the ids start at 1.
        SelectLocationBinding.viewsWithIds.put(R.id.title_select_location, 1);
        SelectLocationBinding.viewsWithIds.put(R.id.locations_device, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
