/*
 * Concrete binding for the dorbevio store details screen. The public constructor calls mapBindings
 * on the root to collect the views listed in viewsWithIds into an array, then hands that array to
 * the private constructor, which casts each slot to its view type for the superclass. dirtyFlags
 * is shared by executeBindings, hasPendingBindings and invalidateAll, and it is guarded by the
 * instance lock. Since the layout has no variables or observable fields, a rebind only clears the
 * flags and never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.orange.maison.connectee.R;

/**
 * Binding for the dorbevio store details screen, with no bound variables.
 */
public class DorbevioStoreBinding extends DorbevioDetailsActivityBinding {

    /**
     * No included layouts are mapped, so mapBindings creates no nested bindings for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Filled once by the static block when the class loads. mapBindings uses it to place each view
     * found by id at its slot.
     */
    private static final SparseIntArray viewsWithIds;

    // view id -> index in the mapped bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 1);
        viewsWithIds.put(R.id.toolbar_layout, 2);
        viewsWithIds.put(R.id.info_image, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(com.orange.essentials.otb.R.id.scrollView, 5);
        viewsWithIds.put(R.id.info_title, 6);
        viewsWithIds.put(R.id.info_description, 7);
        viewsWithIds.put(R.id.separator1, 8);
        viewsWithIds.put(R.id.info_device_types_label, 9);
        viewsWithIds.put(R.id.info_device_types, 10);
        viewsWithIds.put(R.id.separator2, 11);
        viewsWithIds.put(R.id.info_message, 12);
        viewsWithIds.put(R.id.info_message_text, 13);
        viewsWithIds.put(R.id.info_message_group, 14);
        viewsWithIds.put(R.id.store_banner, 15);
        viewsWithIds.put(R.id.store_intro, 16);
        viewsWithIds.put(R.id.discover, 17);
        viewsWithIds.put(R.id.store_illus, 18);
        viewsWithIds.put(com.orange.essentials.otb.R.id.spacer, 19);
        viewsWithIds.put(R.id.configure_dorbevio_button, 20);
    }

    /**
     * Starts as -1L, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings has run.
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
        // The read is done under the same lock as the writes in executeBindings and invalidateAll,
        // so a caller on another thread sees the latest flag value.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 marks a rebind as pending. The flag is written inside the
            // lock, but requestRebind is called after the lock is released.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int viewId, Object obj, int dataBindingDefaultComponent) {
        // Returning false means no field change ever marks this binding dirty, because the layout
        // observes nothing.
        return false;
    }

    public DorbevioStoreBinding(DataBindingComponent bindingComponent, View root_) {
        // The count of 21 covers slots 0 through 20. Slot 0 is the root, and slots 1 through 20
        // are the ids listed in viewsWithIds. If an id is added there, this count must grow to
        // match.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 21, includes, viewsWithIds));
    }
    private DorbevioStoreBinding(DataBindingComponent bindingComponent, View root_, Object[] objects) {
        // Arguments follow the superclass parameter order, not index order. For example,
        // objects[20] (configure_dorbevio_button) is passed second and objects[0] twelfth, as the
        // CoordinatorLayout.
        super(bindingComponent, root_, 0, (AppBarLayout) objects[1],(Button) objects[20],(Button) objects[17],(TextView) objects[7],(GridLayout) objects[10],(TextView) objects[9],
                (ImageView) objects[3],(LinearLayout) objects[12],(Group) objects[14],(TextView) objects[13],(TextView) objects[6],
                (CoordinatorLayout) objects[0],(NestedScrollView) objects[5],(View) objects[8],(View) objects[11],(Space) objects[19],
                (ConstraintLayout) objects[15],(ImageView) objects[18],(TextView) objects[16],
                (Toolbar) objects[4],(CollapsingToolbarLayout) objects[2]);
        // Clears the binding tag on the coordinator, which is the CoordinatorLayout taken from
        // slot 0.
        this.coordinator.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can later look it up from
        // that view.
        setRootTag(root_);
        // Called last, after every view field is assigned, so the rebind it schedules finds a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId because this layout declares no variables.
        return false;
    }
}
