package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.orange.maison.connectee.R;

/**
 * Binding for fragment_device_install_before_pairing: the pairing instructions animation.
 */
public abstract class InstructionsBindingBase extends ViewDataBinding {
  public final LottieAnimationView animation;

  protected InstructionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
  }

  public static InstructionsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_install_before_pairing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
