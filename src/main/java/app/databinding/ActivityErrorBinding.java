/*
 * Holds typed references to the error screen's title, description, account label, error code,
 * image and its retry, close and help buttons, so an activity can fill and wire them without
 * looking views up. A concrete subclass supplies the views through the protected constructor.
 * Callers get an instance from inflate, which goes through inflateWithComponent with the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ActivityErrorBinding extends ViewDataBinding {

  @NonNull
  public final TextView accountDetailLabel;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final Button helpErrorButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView title;

  /**
   * The buttons container and scrollView arrive as arguments but are not stored, so code holding
   * this type cannot reach them.
   */
  protected ActivityErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountDetailLabel, LinearLayout buttons, Button closeButton, TextView description,
      TextView errorCode, Button helpErrorButton, ImageView image, Button retryButton,
      ScrollView scrollView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailLabel = accountDetailLabel;
    this.closeButton = closeButton;
    this.description = description;
    this.errorCode = errorCode;
    this.helpErrorButton = helpErrorButton;
    this.image = image;
    this.retryButton = retryButton;
    this.title = title;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @NonNull Object dataBindingComponent) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // activity must attach it, for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_error, null, false, dataBindingComponent);
  }
}
