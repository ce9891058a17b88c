/*
 * Concrete binding for a smart uses list screen with a pull-to-refresh root, a recycler view and
 * an empty-state block. The public constructor maps six views by id into an array, and the private
 * constructor casts each slot and passes it to the superclass in that superclass's parameter
 * order. A shared dirty flag, guarded by the instance lock, links executeBindings,
 * hasPendingBindings and invalidateAll. With no variables, a rebind does nothing beyond clearing
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orange.maison.connectee.R;

public class SmartusesListBinding extends MysmartusesListActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    // view id -> index in the mapped bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.smartuses_list, 1);
        viewsWithIds.put(R.id.empty_view, 2);
        viewsWithIds.put(R.id.illus, 3);
        viewsWithIds.put(com.orange.essentials.otb.R.id.title, 4);
        viewsWithIds.put(R.id.sub_title, 5);
    }

    /**
     * Initialised to -1L, so hasPendingBindings is true from construction until executeBindings
     * runs.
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
    protected boolean onFieldChange(int viewId,Object obj, int dataBindingDefaultComponent) {
        return false;
    }

    public SmartusesListBinding(DataBindingComponent bindingComponent, View root_) {
        // Six slots hold the root at index 0 plus the five ids at 1 through 5. This count must
        // match the highest index in viewsWithIds plus one.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 6, includes, viewsWithIds));
    }
    private SmartusesListBinding(DataBindingComponent bindingComponent, View root_, Object[] objects) {
        // The order follows the superclass signature rather than the indices: slot 2 (empty_view)
        // comes first, then slot 3 (illus), slot 1 (the list), slot 5 (sub_title), slot 0 (the
        // SwipeRefreshLayout root) and slot 4 (title).
        super(bindingComponent, root_, 0, (ConstraintLayout) objects[2],(ImageView) objects[3],(RecyclerView) objects[1],
                (TextView) objects[5],(SwipeRefreshLayout) objects[0],(TextView) objects[4]);
        // Clears the binding tag on swipeRefresh before this binding is stored on the root.
        this.swipeRefresh.setTag(null);
        setRootTag(root_);
        // Placed after the superclass call so that every view field exists when the rebind request
        // is made.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
