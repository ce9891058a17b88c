/*
 * Binds a layout with an image, a text and a RelativeLayout, exposing only the RelativeLayout as
 * rootLayout; there is no inflate helper, so instances are built through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  protected RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RelativeLayout rootLayout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
