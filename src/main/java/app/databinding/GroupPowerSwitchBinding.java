/*
 * Binds a group row spread over several root views, filling an icon, a badge, a label and a power
 * switch from four variables: index, group, selected and state. Each setter stores its value in a
 * SwitchableGroupItemBinding field, sets its bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * inputs changed. setVariable routes BR ids to the same setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.groups.power.GroupPowerSwitchBinder;
import app.ui.binding.VisibilityBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView;
import com.orange.smartlife.client.device.SwitchableState;
import com.orange.smartlife.client.group.Group;
import com.orange.maison.connectee.BR;

public class GroupPowerSwitchBinding extends SwitchableGroupItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id lookup table, so mapBindings fills all five slots from the binding tags on
     * the views across every root in the array.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mContainer;
    public GroupPowerSwitchBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private GroupPowerSwitchBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root, while setRootTag below tags every root view in
        // the array.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (TextView) bindings[3]
            , (GroupPowerSwitchView) bindings[4]
            , (ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.powerSwitch.setTag(null);
        this.mContainer = (LinearLayout) bindings[2];
        this.mContainer.setTag(null);
        this.badge.setTag(null);
        setRootTag(roots);
        invalidateAll();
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
                // 0x10 is the flag with no variable, and every dirty mask in executeBindings
                // includes it, so a full invalidate refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }



    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x4 feeds selectedDirty and bindingsDirty, so the icon's enabled state, the
            // badge and the power switch are redone, but not the label or the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setGroup(Group group) {
        this.group = group;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setState(SwitchableState state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int index = 0;
        Group group = null;
        String groupName = null;
        Boolean selected = null;
        boolean selectedNullSafe = false;
        boolean selectedNullSafeHelper1 = false;
        SwitchableState state = null;

        index = this.index;
        group = this.group;
        selected = this.selected;
        state = this.state;

        boolean indexDirty = (dirtyFlags & 0x11L) != 0;
        // The 0x1e mask covers group, selected, state and a full invalidate but not index, so
        // setIndex alone changes only the icon image.
        boolean bindingsDirty = (dirtyFlags & 0x1eL) != 0;
        boolean groupDirty = (dirtyFlags & 0x12L) != 0;
        boolean selectedDirty = (dirtyFlags & 0x14L) != 0;


        // selectedNullSafe is computed for any of these changes because applyPowerState below
        // needs it even when only group or state changed; a null selected unboxes to false.
        if (bindingsDirty) {
            if (groupDirty) {
                    if(group != null) {
                        // read group.getName()
                        groupName = group.getName();
                    }
            }
                // read safeUnbox(selected)
                selectedNullSafe = safeUnbox(selected);
            // For example, setSelected(Boolean.FALSE) sets 0x4, so the icon is disabled and the
            // badge, bound to the negation, becomes visible; with true the icon is enabled and the
            // badge hidden.
            if (selectedDirty) {
                    // read safeUnbox(!safeUnbox(selected))
                    selectedNullSafeHelper1 = safeUnbox(!selectedNullSafe);
            }
        }
            if (selectedDirty) {
                this.icon.setEnabled(selectedNullSafe);
                VisibilityBindingAdapter.setVisible(this.badge, selectedNullSafeHelper1);
            }
            if (indexDirty) {
                // index is used as a drawable resource id.
                this.icon.setImageResource(index);
            }
            if (groupDirty) {
                // groupName stays null when group is null, and that null is what setText receives.
                TextViewBindingAdapter.setText(this.label, groupName);
            }
            if (bindingsDirty) {
                // This call receives the group field itself, not groupName, so a state-only change
                // (0x8) still hands the current group, selection and state to the switch.
                GroupPowerSwitchBinder.applyPowerState(this.powerSwitch, group, selectedNullSafe, state);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): group
        flag 2 (0x4L): selected
        flag 3 (0x8L): state
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.group == variableId) {
            setGroup((Group) variable);
        } else if (BR.index == variableId) {
            // safeUnbox turns a null Integer into 0; the other branches cast without unboxing, so
            // a value of the wrong type throws ClassCastException.
            setIndex(ViewDataBinding.safeUnbox((Integer) variable));
        } else if (BR.state == variableId) {
            setState((SwitchableState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
