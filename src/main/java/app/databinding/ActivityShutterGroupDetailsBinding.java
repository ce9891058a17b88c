/*
 * Declares the data binding type for the activity_shutter_group_details layout. It exposes the
 * layout's buttons, title, icons and a constraint group of selection controls, and it holds two
 * bound variables: a client Group and a selected flag. Subclasses implement setGroup and
 * setSelected, and they are what inflateInternal builds; this class only reads the stored group
 * back through getGroup.
 */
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

public abstract class ActivityShutterGroupDetailsBinding extends ViewDataBinding {
  /**
   * Client-side group bound to the layout. Nothing in this class assigns it, so getGroup returns
   * null until a subclass or package code stores a value.
   */
  protected Group group;

  protected boolean selected;

  public final ImageButton closeButton;

  /**
   * Fully qualified because the simple name Group already refers to the imported client type; this
   * one is the ConstraintLayout helper that groups views.
   */
  public final androidx.constraintlayout.widget.Group selectedControls;

  public final FrameLayout errorPlaceholder;

  public final TextView title;

  public final ImageButton myButton;

  public final ImageButton openButton;

  public final View separatorHeader;

  public final ImageView icon;

  public final ImageButton stopButton;

  public final ImageView hint;

  protected ActivityShutterGroupDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, androidx.constraintlayout.widget.Group selectedControls,
      FrameLayout errorPlaceholder, TextView title, ImageButton myButton, ImageButton openButton,
      View separatorHeader, ImageView icon, ImageButton stopButton, ImageView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.selectedControls = selectedControls;
    this.errorPlaceholder = errorPlaceholder;
    this.title = title;
    this.myButton = myButton;
    this.openButton = openButton;
    this.separatorHeader = separatorHeader;
    this.icon = icon;
    this.stopButton = stopButton;
    this.hint = hint;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setGroup(Group group);

  public Group getGroup() {
    return group;
  }

  public static ActivityShutterGroupDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShutterGroupDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityShutterGroupDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shutter_group_details, null, false, component);
  }
}
