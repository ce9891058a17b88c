package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;
import com.orange.smartlife.client.group.Group;

/**
 * Binding for activity_shutter_group_details with two variables, a group and a selected flag. Both
 * are set through the abstract setters implemented by a subclass.
 */
public abstract class ActivityShutterGroupDetailsBinding extends ViewDataBinding {
  protected Group group;

  protected boolean selected;

  public final ImageButton backButton;

  /**
   * Fully qualified because Group already names the imported smartlife group type. This one is the
   * ConstraintLayout helper that toggles several views together.
   */
  public final androidx.constraintlayout.widget.Group contentGroup;

  public final FrameLayout container;

  public final TextView title;

  public final ImageButton editButton;

  public final ImageButton deleteButton;

  public final View divider;

  public final ImageView icon;

  public final ImageButton closeButton;

  public final ImageView image;

  protected ActivityShutterGroupDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, androidx.constraintlayout.widget.Group contentGroup,
      FrameLayout container, TextView title, ImageButton editButton, ImageButton deleteButton,
      View divider, ImageView icon, ImageButton closeButton, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentGroup = contentGroup;
    this.container = container;
    this.title = title;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.icon = icon;
    this.closeButton = closeButton;
    this.image = image;
  }

  /**
   * There is no matching getter, so the flag is write-only from outside.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setGroup(Group group);

  /**
   * Returns whatever is held in the group field, which is null until a group is stored.
   */
  public Group getGroup() {
    return group;
  }

  public static ActivityShutterGroupDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShutterGroupDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so attachToRoot must stay false.
    return (ActivityShutterGroupDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shutter_group_details, null, false, component);
  }
}
