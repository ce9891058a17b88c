/*
 * Holds the views of the parameter editing screen and inflates its layout through the data binding
 * helper. It returns the binding whose fields point into the new view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding for the dorbevio parameter editing layout. Only the container and the ok button are
 * exposed as fields.
 */
public abstract class EditParameterBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final Button okDorbevioButton;

  protected EditParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button okDorbevioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.okDorbevioButton = okDorbevioButton;
  }

  /**
   * Same as the two-argument form, using the app's default component.
   */
  public static EditParameterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditParameterBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must attach
    // getRoot() to a window or parent itself.
    return ViewDataBinding.<EditParameterBinding>inflateInternal
        (inflater, R.layout.activity_dorbevio_edit_parameter, null, false, component);
  }
}
