/*
 * Declares the group item binding with an icon, name text and arrow, plus two variables: a Group
 * and a nullable Boolean selected flag. The getters read the protected fields, while the setters
 * are abstract and left to a subclass. Inflate takes a parent and an attach flag and forwards them
 * to inflateInternal.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class GroupItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView arrowView;
    /**
     * Boxed Boolean, so null is a third state besides true and false.
     */
    @Bindable
    protected java.lang.Boolean selected;
    @Bindable
    protected com.orange.smartlife.client.group.Group group;

    protected GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView nameText
        , android.widget.ImageView arrowView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.arrowView = arrowView;
    }

    // setters
    public java.lang.Boolean getSelected() {
        // Returns whatever the implementation has stored in the field, null if nothing has been.
        return selected;
    }

    /**
     * getSelected reads the protected field, so it reflects only what the implementation stores
     * there.
     */
    public abstract void setSelected(@Nullable java.lang.Boolean selected);

    public com.orange.smartlife.client.group.Group getGroup() {
        return group;
    }

    public abstract void setGroup(@Nullable com.orange.smartlife.client.group.Group group);

    @NonNull
    public static GroupItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot with the default component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GroupItemBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dashboard_group_item_view, attaching to root only when attachToRoot is true.
        return (GroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_group_item_view, root, attachToRoot, component);
    }

}
