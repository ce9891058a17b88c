/*
 * Wraps the single image view of one slideshow bullet. The inflate overloads load the bullet
 * layout through the data binding runtime, which builds the concrete subclass and passes the image
 * view to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class SlideshowBulletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bulletView;

  protected SlideshowBulletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bulletView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletView = bulletView;
  }

  @NonNull
  public static SlideshowBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers can ignore components.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideshowBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives correct layout parameters without adding the
    // view, which is the usual case for adapters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_slideshow_bullet, root, attachToRoot, component);
  }
}
