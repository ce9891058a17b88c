/*
 * Declares the binding for lowlevel_battery_message. It keeps an icon, a learn-more button, the
 * message text, a separator and the container, and carries two bound values: a message string and
 * a warning icon. Both values are set through abstract setters implemented by a generated
 * subclass, and the getters return the current contents of the two fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class LowlevelBatteryMessageBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final Button learnMoreButton;

  public final TextView messageText;

  public final View separator;

  public final ConstraintLayout container;

  protected String message;

  /**
   * Boxed, so it is null until a value is set.
   */
  protected Integer warningIcon;

  /**
   * actionButton is stored as learnMoreButton and divider as separator; the other views keep their
   * parameter names.
   */
  protected LowlevelBatteryMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, Button actionButton, TextView messageText,
      View divider, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.learnMoreButton = actionButton;
    this.messageText = messageText;
    this.separator = divider;
    this.container = container;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Abstract; the subclass decides how message is stored and displayed.
   */
  public abstract void setMessage(String message);

  public Integer getWarningIcon() {
    return warningIcon;
  }

  public abstract void setWarningIcon(Integer warningIcon);

  public static LowlevelBatteryMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LowlevelBatteryMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LowlevelBatteryMessageBinding>inflateInternal(inflater, R.layout.lowlevel_battery_message, root, attachToRoot, component);
  }
}
