/*
 * Declares the data binding type for the activity_pairing_help layout and exposes its button and
 * four text views as public fields. A concrete subclass does the construction and passes in the
 * views it found. Callers get an instance through inflate, which builds the layout without a
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ActivityPairingHelpBinding extends ViewDataBinding {
  public final Button button;

  public final TextView title;

  public final TextView subtitle;

  public final TextView description;

  public final TextView footer;

  protected ActivityPairingHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView image, TextView title, TextView subtitle, TextView description,
      TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.footer = footer;
  }

  public static ActivityPairingHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPairingHelpBinding inflate(LayoutInflater inflater,
      Object component) {
    // Parent is null and attachToRoot is false, so the caller must attach the returned root view
    // itself.
    return (ActivityPairingHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pairing_help, null, false, component);
  }
}
