/*
 * Wraps the waiting-for-pairing layout of a colored light bulb and keeps its single
 * LottieAnimationView as the only view field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.maison.connectee.R;

public abstract class FragmentHueColoredLightBulbWaitingPairingBinding extends ViewDataBinding {
  /**
   * Typed as LottieAnimationView, so the caller can use the animation methods without a cast.
   */
  public final LottieAnimationView animationView;

  protected FragmentHueColoredLightBulbWaitingPairingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  public static FragmentHueColoredLightBulbWaitingPairingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHueColoredLightBulbWaitingPairingBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Casts the result of inflateInternal, which builds the layout and its binding in one step.
    return (FragmentHueColoredLightBulbWaitingPairingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hue_colored_light_bulb_waiting_pairing, root, attachToRoot, component);
  }
}
