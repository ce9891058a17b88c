/*
 * Declares the directly reachable views of activity_dorbevio_edit: the edit placeholder, image,
 * header separator, progress bar and validate button. DorbevioEditBindingImpl maps the layout and
 * calls the protected constructor with eight views. There are no data variables, so callers change
 * the views themselves after inflating with inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Holds the views of activity_dorbevio_edit that callers reach directly. The constructor parameter
 * order must match the casts in DorbevioEditBindingImpl, or views are bound to the wrong fields or
 * a ClassCastException is thrown.
 */
public abstract class DorbevioEditBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout editPlaceholder;

  public final ImageView image;

  public final View headerSeparator;

  public final ProgressBar progress;

  public final Button validateDorbevioButton;

  protected DorbevioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, LinearLayout editPlaceholder, ImageView image,
      TextView introduction, View headerSeparator, ProgressBar progress,
      ScrollView scrollingContent, Button validateDorbevioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPlaceholder = editPlaceholder;
    this.image = image;
    this.headerSeparator = headerSeparator;
    this.progress = progress;
    this.validateDorbevioButton = validateDorbevioButton;
  }

  /**
   * Uses the default binding component and no parent, so the result is a detached root that the
   * caller must attach.
   */
  public static DorbevioEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DorbevioEditBinding inflate(LayoutInflater inflater,
      Object component) {
    // Returns the library-created instance for R.layout.activity_dorbevio_edit, typed as this
    // abstract class.
    return ViewDataBinding.<DorbevioEditBinding>inflateInternal(inflater, R.layout.activity_dorbevio_edit, null, false, component);
  }
}
