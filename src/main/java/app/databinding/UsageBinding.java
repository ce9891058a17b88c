/*
 * Abstract binding base for a layout holding one usage icon. A subclass passes the resolved
 * ImageView to the constructor, and inflate builds the layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class UsageBinding extends ViewDataBinding {
  public final ImageView usageIcon;

  protected UsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView usageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usageIcon = usageIcon;
  }

  public static UsageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component from DataBindingUtil and calls the overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static UsageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The concrete class returned is the one registered for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_usage, root, attachToRoot, component
        );
  }
}
