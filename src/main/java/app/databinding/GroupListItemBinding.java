/*
 * Binding for a group list row. It keeps the row's root, title, icon, subtitle and check box
 * views, and carries three bound values: a Group, its position and a selected state. The getters
 * here return the stored fields, while the setters are abstract, so a subclass decides how a new
 * value is stored and applied to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;
import com.orange.smartlife.client.group.Group;

public abstract class GroupListItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  public final ImageView checkBox;

  /**
   * Null until a subclass setter stores a group.
   */
  protected Group group;

  /**
   * Holds 0 before any setPosition call, which cannot be told apart from the first row.
   */
  protected int position;

  /**
   * False until setSelected stores a value.
   */
  protected boolean selected;

  protected GroupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton menu, ConstraintLayout rootLayout, TextView title, ImageView icon,
      TextView subtitle, ImageView checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.checkBox = checkBox;
  }

  /**
   * Uses the default component. root provides layout parameters, and attachToRoot controls whether
   * the row is also added to it.
   */
  public static GroupListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<GroupListItemBinding>inflateInternal(inflater, R.layout.group_list_group_item_view, root, attachToRoot, component);
  }

  public Group getGroup() {
    return group;
  }

  public abstract void setGroup(Group group);

  public int getPosition() {
    return position;
  }

  public abstract void setPosition(int position);

  public boolean getSelected() {
    return selected;
  }

  public abstract void setSelected(boolean selected);
}
