/*
 * Collects twenty views of a media player layout as public fields: text labels, a thumbnail, time
 * and date texts, an action button, two progress bars and three ConstraintLayout Groups. A Group
 * applies its visibility to every view it references, so one call on loadingGroup, contentGroup or
 * errorGroup shows or hides a whole set. There are no layout variables, so callers inflate it and
 * work on the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class McMediaPlayerBinding extends ViewDataBinding {
  public final View overlay;

  public final TextView topText;

  public final TextView bottomText;

  public final View divider;

  public final FrameLayout container;

  public final Group loadingGroup;

  public final Button actionButton;

  public final Group contentGroup;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView captionText;

  public final Group errorGroup;

  /**
   * spinner and progressSpinner are two separate ProgressBar views.
   */
  public final ProgressBar spinner;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final ImageView thumbnail;

  public final TextView timeText;

  public final TextView dateText;

  public final ProgressBar progressSpinner;

  /**
   * Each parameter is stored under its own name, so a subclass must pass views in exactly this
   * order.
   */
  protected McMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, TextView topText, TextView bottomText, View divider, FrameLayout container,
      Group loadingGroup, Button actionButton, Group contentGroup, TextView titleText,
      TextView subtitleText, TextView captionText, Group errorGroup, ProgressBar spinner,
      TextView labelOne, TextView labelTwo, TextView labelThree, ImageView thumbnail,
      TextView timeText, TextView dateText, ProgressBar progressSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.topText = topText;
    this.bottomText = bottomText;
    this.divider = divider;
    this.container = container;
    this.loadingGroup = loadingGroup;
    this.actionButton = actionButton;
    this.contentGroup = contentGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.errorGroup = errorGroup;
    this.spinner = spinner;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.thumbnail = thumbnail;
    this.timeText = timeText;
    this.dateText = dateText;
    this.progressSpinner = progressSpinner;
  }

  public static McMediaPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static McMediaPlayerBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Adds the tree to root only when attachToRoot is true. The returned binding is cast to this
    // type.
    return (McMediaPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mc_media_player, root, attachToRoot, component);
  }
}
