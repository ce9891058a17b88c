/*
 * Abstract binding for the dashboard_switchable_group_item_view layout. It exposes an icon, a
 * label, a badge and a group power switch, and it holds four bindable values: index, group,
 * selected and state. The getters read those protected fields directly. No code in this class
 * writes them, so they only change through a subclass, usually from the abstract setters. The
 * three-argument inflate passes the default component to the four-argument overload, which
 * inflates the layout and casts the result.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.SwitchableState;
import com.orange.smartlife.client.group.Group;

public abstract class SwitchableGroupItemBinding extends ViewDataBinding {

    /**
     * This is a primitive int, so it reads as 0 until a value is set.
     */
    protected int index;

    public final ImageView badge;
    public final ImageView icon;
    public final TextView label;

    public final com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView powerSwitch;

    /**
     * Holds null until it is set, because no code in this class assigns it.
     */
    protected Group group;

    /**
     * The boxed Boolean can be null, as well as true or false, so callers of getSelected must
     * handle null before unboxing.
     */
    protected Boolean selected;

    /**
     * Remains null until setState is called on a subclass that stores the value.
     */
    protected SwitchableState state;

    protected SwitchableGroupItemBinding(Object bindingComponent, View root_, int localFieldCount, ImageView icon, TextView label, com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView powerSwitch, ImageView badge) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.powerSwitch = powerSwitch;
        this.badge     = badge;
    }

    public static SwitchableGroupItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot_) {
        return inflate(inflater, root, attachToRoot_, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwitchableGroupItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot_, Object component) {
        // Inflates dashboard_switchable_group_item_view under root. attachToRoot_ decides whether
        // the row is added to root right away.
        return (SwitchableGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_switchable_group_item_view, root, attachToRoot_, component);
    }


    /**
     * Returns the field as stored, which may be null.
     */
    public Boolean getSelected() {
        return selected;
    }

    /**
     * The implementing subclass decides whether storing the value also triggers a rebind of the
     * views.
     */
    public abstract void setSelected(Boolean selected);

    public Group getGroup() {
        return group;
    }

    public abstract void setGroup(Group _group);

    /**
     * Returns 0 if setIndex has never stored a value.
     */
    public int getIndex() {
        return index;
    }

    public abstract void setIndex(int index);

    public SwitchableState getState() {
        return state;
    }

    public abstract void setState(SwitchableState _state);

}
