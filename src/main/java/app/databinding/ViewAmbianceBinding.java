/*
 * Exposes an ambiance tile's icon, label and animation view, and holds one nullable Ambiance
 * variable that a concrete subclass sets.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bulb.Ambiance;
import com.airbnb.lottie.LottieAnimationView;
import com.orange.maison.connectee.R;

/**
 * Binding for view_ambiance: one ambiance tile, its icon, its label and the animation played while
 * the ambiance runs.
 */
public abstract class ViewAmbianceBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  public final LottieAnimationView animationAmbiance;

  @Bindable
  protected Ambiance ambiance;

  protected ViewAmbianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, LottieAnimationView animationAmbiance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.animationAmbiance = animationAmbiance;
  }

  /**
   * root may be null, in which case attachToRoot has no parent to attach to.
   */
  public static ViewAmbianceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_ambiance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Ambiance getAmbiance() {
    return ambiance;
  }

  /**
   * Implemented by the concrete binding; null is an accepted value.
   */
  public abstract void setAmbiance(@Nullable Ambiance ambiance);
}
