/*
 * Declares the binding for the prerequisite screen. It exposes two buttons and two layouts and has
 * no bound variables. The data-binding library builds the view tree in inflate and passes the
 * located views to this protected constructor through a subclass. Callers act on the screen only
 * through the four public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Views of fragment_lorvivik_prerequisite. container and contentLayout are separate
 * ConstraintLayouts. icon, image, titleText and subtitleText are taken by the constructor but not
 * kept.
 */
public abstract class LorvivikPrerequisiteBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final ConstraintLayout contentLayout;

  protected LorvivikPrerequisiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, Button primaryButton, Button secondaryButton,
      ImageView image, TextView titleText, TextView subtitleText, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
  }

  /**
   * Uses the library's default component with the caller's parent and attach flag; a non-null
   * parent lets its layout parameters apply to the inflated root.
   */
  public static LorvivikPrerequisiteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LorvivikPrerequisiteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The deprecated overload takes an explicit component and returns the binding typed to this
    // class.
    return ViewDataBinding.<LorvivikPrerequisiteBinding>inflateInternal(inflater, R.layout.fragment_lorvivik_prerequisite, root, attachToRoot, component);
  }
}
