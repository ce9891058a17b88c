/*
 * Binds a message layout with two text views, an icon and a retry button, driven by two String
 * layout variables, title and message. Callers inflate it into a parent, then set the strings
 * through the abstract setters. The getters return whatever those setters stored.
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

public abstract class DisconnectedObjectMessageBinding extends ViewDataBinding {
  /**
   * Both strings start null and stay null until setTitle or setMessage stores a value.
   */
  protected String title;

  protected String message;

  public final ConstraintLayout rootLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final Button retryButton;

  protected DisconnectedObjectMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView icon, TextView primaryText,
      TextView secondaryText, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.retryButton = retryButton;
  }

  public String getTitle() {
    return title;
  }

  public abstract void setTitle(String title);

  public String getMessage() {
    return message;
  }

  public abstract void setMessage(String message);

  /**
   * Unlike the activity bindings, this takes a parent ViewGroup and attachToRoot and passes both
   * through. With attachToRoot true, the view is added to root during inflation.
   */
  public static DisconnectedObjectMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DisconnectedObjectMessageBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DisconnectedObjectMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.disconnected_object_message, root, attachToRoot, component);
  }
}
