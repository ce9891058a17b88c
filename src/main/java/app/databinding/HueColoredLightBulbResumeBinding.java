/*
 * Declares a variable-free binding for fragment_hue_colored_light_bulb_resume that keeps a retry
 * button, three text views and two icons as public fields. inflate hands the layout resource to
 * the data-binding library, which builds the views and returns this holder; the caller then sets
 * content on the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class HueColoredLightBulbResumeBinding extends ViewDataBinding {
  public final Button retryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView statusText;

  public final ImageView statusIcon;

  public final ImageView bulbIcon;

  /**
   * Every view received is stored, and no bound variable or other state is set here.
   */
  protected HueColoredLightBulbResumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button retryButton, TextView titleText, TextView subtitleText,
      TextView statusText, ImageView statusIcon, ImageView bulbIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.bulbIcon = bulbIcon;
  }

  /**
   * Convenience overload that uses the library's default component with the caller's parent and
   * attach flag.
   */
  public static HueColoredLightBulbResumeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HueColoredLightBulbResumeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HueColoredLightBulbResumeBinding>inflateInternal(inflater, R.layout.fragment_hue_colored_light_bulb_resume, root, attachToRoot, component);
  }
}
