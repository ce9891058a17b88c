/*
 * Concrete binding for the third party account configuration screen, built on the account detail
 * binding. The public constructor maps seven views, the root plus six ids, into an array. The
 * private constructor passes six of them to the superclass in its parameter order and keeps slot 0
 * as the CoordinatorLayout root. A dirty flag shared under the instance lock connects
 * executeBindings, hasPendingBindings and invalidateAll, and no view values are ever written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class ThirdPartyConfigureBinding extends ThirdPartyAccountDetailBinding {

    /**
     * Set to null because the layout contains no included layouts that need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    // view id -> index in the mapped bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress_loader, 1);
        viewsWithIds.put(R.id.configure_header_title, 2);
        viewsWithIds.put(R.id.usage_container, 3);
        viewsWithIds.put(R.id.modify_usage_button, 4);
        viewsWithIds.put(R.id.logo_third_party, 5);
        viewsWithIds.put(R.id.sep1, 6);
    }

    /**
     * This is the root of the screen, taken from slot 0 of the mapped array.
     */
    private final CoordinatorLayout rootLayout;
    /**
     * The value -1L means a binding is pending from construction. invalidateAll sets the flag to
     * 1, and executeBindings resets it to 0.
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

    public ThirdPartyConfigureBinding(DataBindingComponent bindingComponent, View root_) {
        // Seven slots hold the root at 0 and the ids at 1 through 6 listed in the static block.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 7, includes, viewsWithIds));
    }
    private ThirdPartyConfigureBinding(DataBindingComponent bindingComponent, View root_, Object[] objects) {
        // The superclass order is title (slot 2), logo (slot 5), modify button (slot 4), loader
        // (slot 1), separator (slot 6) and usage container (slot 3), which is not index order.
        super(bindingComponent, root_, 0, (TextView)objects[2],(ImageView)objects[5],(RelativeLayout)objects[4],(ProgressBar) objects[1],
                (View)objects[6],(ConstraintLayout) objects[3]);
        this.rootLayout = (CoordinatorLayout) objects[0];
        // Clears the binding tag on the root layout, and then this binding is attached to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root_);
        // Must come after rootLayout is assigned. It marks the binding dirty and asks for a
        // rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
