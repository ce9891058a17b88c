/*
 * Binds a group row to a Group model and a selected flag, tracking changed inputs in a bit mask.
 * Each setter stores its value, sets its bit, notifies listeners and requests a rebind.
 * executeBindings then snapshots and clears the mask under the lock and updates only the views
 * whose inputs changed. The row is mapped from an array of root views, and the first one becomes
 * the parent binding's root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityBindingAdapter;
import com.orange.smartlife.client.group.Group;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.orange.maison.connectee.BR;

public class GroupDetailBinding extends GroupItemBinding {

    //region variables(final)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is located by its binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    //endregion

    //region variables(initialized)
    // views
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView2;
    //endregion

    //region constructor
    public GroupDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        // 4 is the slot count across all root views; slots 0 to 3 are all used by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    //endregion

    //region override
    @Override
    public void setSelected(Boolean Selected) {
        // The field is written before the lock is taken; only the dirty bit is guarded.
        this.selected = Selected;
        synchronized (this) {
            // Bit 0x2 marks the selected flag as changed; OR-ing keeps a pending group change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setGroup(Group Group) {
        this.group = Group;
        synchronized (this) {
            // Bit 0x1 marks the group as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset the dirty flags atomically
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Model fields are read after the lock is released, so a setter running now sets its bit
        // again and causes another pass.
        Group androidModelGroup = this.group;
        Boolean androidModelSelected = this.selected;

        String modelName = null;
        // 0x5 is the group bit plus the invalidate bit; e.g. after only setSelected the mask is
        // 0x2, 0x2 & 0x5 is 0, and the name text is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // read group.name
            if (androidModelGroup != null) {
                // A null group leaves modelName null, and that null is what the text view receives
                // below.
                modelName = androidModelGroup.getName();
            }
        }

        final boolean valueUnboxViewEnabled;
        final boolean viewGone;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null selected unboxes to false, which leaves the icon disabled.
            valueUnboxViewEnabled = ViewDataBinding.safeUnbox(androidModelSelected);
            // The arrow takes the negation of selected: selected true enables the icon and passes
            // false to setVisible.
            viewGone = ViewDataBinding.safeUnbox(!valueUnboxViewEnabled);
        } else {
            // These defaults are never applied, because the block below is skipped under the same
            // mask.
            valueUnboxViewEnabled = false;
            viewGone = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            iconView.setEnabled(valueUnboxViewEnabled);
            VisibilityBindingAdapter.setVisible(arrowView, viewGone);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(nameText, modelName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, but 0x4 lies within both 0x5 and 0x6, so the next pass
            // refreshes every view anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region private constructor
    private GroupDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slots 0, 3 and 1 go to the parent constructor; slot 2, a LinearLayout, is kept here.
        super(bindingComponent, views[0], 0
                , (android.widget.ImageView) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
        );
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.arrowView.setTag(null);
        // Tags every root view, not only the first, so that each one leads back to this binding.
        setRootTag(views);
        // Runs last so the first pass sees every view field assigned.
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the selected and group ids and routes each through its setter, so the dirty
        // bit and the rebind follow.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.group == variableId) {
            setGroup((Group) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
