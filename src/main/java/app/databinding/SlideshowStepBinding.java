/*
 * Gives typed access to the title, description and image of one slideshow step. The static inflate
 * methods load the step layout through the data binding runtime, which instantiates a concrete
 * subclass that hands the three views to the constructor. No variables are bound here, so callers
 * fill the views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class SlideshowStepBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Views arrive in alphabetical order of their names, description, image, title, and each is
   * stored unchanged.
   */
  protected SlideshowStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @NonNull
  public static SlideshowStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideshowStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated step is added to root right away or only gets its
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_slideshow_step, root, attachToRoot, component);
  }
}
