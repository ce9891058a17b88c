/*
 * Binds one group row from three variables: a position, a Group and a selected flag. Each setter
 * stores its value, sets its own dirty bit (position 0x1, group 0x2, selected 0x4), notifies
 * observers and requests a rebind. invalidateAll sets 0x8, which every mask in executeBindings
 * includes. executeBindings takes a copy of the flags, clears them under the lock, and recomputes
 * only the views whose inputs changed: title and device-count subtitle from the group, icon
 * enabled state and checkbox visibility from selected, and icon image from position. setVariable
 * routes BR ids to these setters so callers can set variables by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.DeviceKey;
import com.orange.smartlife.client.group.Group;

import java.util.List;

public class GroupItemBindingImpl extends GroupListItemBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.arrow, 5);
    }

    private long dirtyFlags = -1L;
    public GroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, four bound child views at 1 to 4, and the arrow button mapped
        // by id at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private GroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Each view this binding writes to carried a tag used to find it during mapping. Those
        // tags are cleared so the views keep no binding-internal tag.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is part of masks 0xa, 0xc and 0x9 below, so a
                // full invalidate refreshes every bound view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified now, but the rebind requested next runs later, so the icon shows
        // the old value until bindings execute.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setGroup(@Nullable Group Group) {
        this.group = Group;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and the field cleared inside the lock. A setter that runs during
        // this pass then sets a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int position = this.position;
        String groupNameJavaLangObjectNull = null;
        String groupDevicesCountJavaLangObjectNull = null;
        List<DeviceKey> groupDevicesJavaLangObjectNull = null;
        Group group = this.group;
        boolean selected = this.selected;
        boolean selectedRetVal = false;

        // 0xa is group (0x2) or full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                if (group != null) {
                    // read group.name
                    groupNameJavaLangObjectNull = group.getName();
                    // read group.devices
                    groupDevicesJavaLangObjectNull = group.getDevices();
                }

                // read group.devices.size()
                int groupDevicesSize = ((groupDevicesJavaLangObjectNull) != (null)) ? (groupDevicesJavaLangObjectNull.size()) : (0);

                // A null group or null device list gives a count of 0, so the subtitle still shows
                // the formatted string rather than staying blank. For example, a group with 3
                // devices passes 3 to the format string.
                groupDevicesCountJavaLangObjectNull = String.format(subtitle.getResources().getString(R.string.groups_list_number_of_devices),
                    Integer.valueOf(groupDevicesSize));
        }
        // 0xc is selected (0x4) or full rebind (0x8); selectedRetVal is the negation of selected.
        if ((dirtyFlags & 0xcL) != 0) {
                // read (selected) ? (false) : (true)
                selectedRetVal = selected ? false : true;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.title, groupNameJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.subtitle, groupDevicesCountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // When selected is true the icon is enabled and the checkbox hidden; when it is
                // false the icon is disabled and the checkbox shown.
                this.icon.setEnabled(selected);
                VisibilityBindingAdapter.setVisible(this.checkBox, selectedRetVal);
        }
        // 0x9 is position (0x1) or full rebind. The position value is used as a drawable resource
        // id, so whatever is set as position must be a valid resource id.
        if ((dirtyFlags & 0x9L) != 0) {
            this.icon.setImageResource(position);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            // safeUnbox turns a null Integer into 0 instead of throwing.
            setPosition(ViewDataBinding.safeUnbox((Integer) variable));
        } else if (BR.group == variableId) {
            setGroup((Group) variable);
        } else if (BR.selected == variableId) {
            // A null Boolean becomes false here.
            setSelected(ViewDataBinding.safeUnbox((Boolean) variable));
        } else {
            // Unknown ids are reported as not set, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }
}
