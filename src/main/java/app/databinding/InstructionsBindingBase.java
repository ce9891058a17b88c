/*
 * Holds the views of fragment_device_install_before_pairing as final public fields, set once by a
 * subclass through the protected constructor after mapping. A static inflate builds the binding
 * for that layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.orange.maison.connectee.R;

/**
 * Binding for fragment_device_install_before_pairing: the pairing instructions, their animation, the
 * confirm button and the help link.
 */
public abstract class InstructionsBindingBase extends ViewDataBinding {
  public final LottieAnimationView animation;

  public final TextView instruction1;

  public final TextView instruction2;

  public final Button closeView;

  public final Button helpView;

  protected InstructionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, TextView instruction1, TextView instruction2, Button closeView,
      Button helpView) {
    // _localFieldCount is how many observable fields the base class tracks; InstructionsBinding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.instruction1 = instruction1;
    this.instruction2 = instruction2;
    this.closeView = closeView;
    this.helpView = helpView;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with a null root, no parent layout
   * params apply.
   */
  public static InstructionsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_install_before_pairing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
