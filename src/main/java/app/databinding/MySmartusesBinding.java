/*
 * Gives typed access to the progress bar, toggle switch, icon, title, subtitle, arrow and card of
 * the view_mysmartuses layout, inflated under an optional container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class MySmartusesBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The switch's checked state is not bound here; code using the binding reads and sets it
   * directly.
   */
  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView subtitleText;

  protected MySmartusesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, SwitchCompat toggle, ImageView icon, TextView nameText,
      CardView mainLayout, ImageView rightArrow, TextView subtitle) {
    // Several fields take differently named arguments: titleText is nameText, card is mainLayout,
    // arrow is rightArrow and subtitleText is subtitle. Every argument is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toggle = toggle;
    this.icon = icon;
    this.titleText = nameText;
    this.card = mainLayout;
    this.arrow = rightArrow;
    this.subtitleText = subtitle;
  }

  @NonNull
  public static MySmartusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer) {
    // Delegates with DataBindingUtil's default component; the container and attach flag go
    // unchanged to inflateInternal, following LayoutInflater rules.
    return inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MySmartusesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer, @NonNull Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.view_mysmartuses.
    return ((MySmartusesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_mysmartuses, container, attachToContainer, bindingComponent));
  }
}
