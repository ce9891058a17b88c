/*
 * Declares the data binding type for the fragment_generic_device_install_more_help layout and
 * exposes its button, title and message. inflate returns a subclass constructed with the located
 * views. The two inflate overloads differ only in whether the caller supplies the binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class FragmentGenericDeviceInstallMoreHelpBinding extends ViewDataBinding {
  public final Button button;

  public final TextView title;

  public final TextView message;

  protected FragmentGenericDeviceInstallMoreHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, Button button, TextView title, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.message = message;
  }

  public static FragmentGenericDeviceInstallMoreHelpBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToRoot) {
    return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericDeviceInstallMoreHelpBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToRoot, Object component) {
    // Container and attachToRoot pass straight through, so the caller controls whether the
    // inflated root is added to the container.
    return (FragmentGenericDeviceInstallMoreHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_generic_device_install_more_help, container, attachToRoot, component);
  }
}
