/*
 * Holds the maintenance message text and retry button of activity_maintenance and inflates that
 * layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding for activity_maintenance: the maintenance message and the retry button.
 */
public abstract class MaintenanceBinding extends ViewDataBinding {
  public final TextView messageText;

  public final Button retryButton;

  protected MaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.retryButton = retryButton;
  }

  public static MaintenanceBinding inflate(LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the view detached, so the caller must attach it;
    // layout params on the XML root are not resolved against any parent.
    return (MaintenanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_maintenance, null, false, DataBindingUtil.getDefaultComponent());
  }
}
