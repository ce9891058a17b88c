/*
 * Declares the data binding type for the activity_splashscreen layout and keeps its title text
 * view as a public field. Inflation goes through ViewDataBinding.inflateInternal with no parent,
 * and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ActivitySplashscreenBinding extends ViewDataBinding {
  public final TextView title;

  protected ActivitySplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public static ActivitySplashscreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashscreenBinding inflate(LayoutInflater inflater,
      Object component) {
    // Deprecated overload that lets the caller choose the binding component; the one-argument form
    // passes the default.
    return (ActivitySplashscreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splashscreen, null, false, component);
  }
}
