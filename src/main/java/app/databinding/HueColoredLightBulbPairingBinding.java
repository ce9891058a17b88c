/*
 * Exposes the cancel button, next button, root CoordinatorLayout and progress bar of a light bulb
 * pairing layout. The constructor takes six views in a fixed order, and the class holds no data
 * variables, so screen logic updates these views directly. inflate creates an instance through
 * ViewDataBinding.inflateInternal with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Views of fragment_hue_colored_light_bulb_pairing. The rootLayout field is the CoordinatorLayout
 * of the layout.
 */
public abstract class HueColoredLightBulbPairingBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button nextButton;

  public final CoordinatorLayout rootLayout;

  public final ProgressBar progressBar;

  /**
   * Arguments are matched by position, so the image and description views must sit between
   * nextButton and rootLayout in the caller's argument list.
   */
  protected HueColoredLightBulbPairingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button nextButton, ImageView HueLightBulb,
      TextView description, CoordinatorLayout rootLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }

  public static HueColoredLightBulbPairingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HueColoredLightBulbPairingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HueColoredLightBulbPairingBinding>inflateInternal(inflater, R.layout.fragment_hue_colored_light_bulb_pairing, root, attachToRoot, component);
  }
}
