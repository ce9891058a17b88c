/*
 * Abstract binding base for a button layout with an animation view, three icons and a label.
 * Subclasses pass the resolved views to the constructor. The inflate overloads hand the layout
 * resource, parent and attach flag to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.maison.connectee.R;

public abstract class RoutineButtonBinding extends ViewDataBinding {
  public final LottieAnimationView animation;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ImageView icon;

  public final TextView label;

  protected RoutineButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, ImageView leftIcon, ImageView rightIcon, ImageView icon,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.icon = icon;
    this.label = label;
  }

  public static RoutineButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RoutineButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_routine_button, root, attachToRoot, component
        );
  }
}
