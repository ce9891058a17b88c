/*
 * Exposes the button, root layout, close button, title and subtitle of
 * fragment_device_install_test_switch, plus a SwitchTestViewModel variable. A generated subclass
 * provides the views through the constructor and implements setViewModel, which stores into
 * mViewModel for getViewModel to read back. Instances are created through inflate, where the
 * parent and attachToRoot decide whether the root is added to a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

import app.install.SwitchTestViewModel;

public abstract class DeviceInstallTestSwitchBinding extends ViewDataBinding {
  public final Button button;

  public final ConstraintLayout rootLayout;

  public final ImageButton closeButton;

  public final TextView title;

  public final TextView subtitle;

  /**
   * Null until setViewModel is called on the implementing subclass.
   */
  protected SwitchTestViewModel mViewModel;

  protected DeviceInstallTestSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ConstraintLayout rootLayout, ImageButton closeButton,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.title = title;
    this.subtitle = subtitle;
  }

  public SwitchTestViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(SwitchTestViewModel viewModel);

  public static DeviceInstallTestSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This four-argument form is deprecated. The three-argument form fills in the default binding
   * component and calls it.
   */
  @Deprecated
  public static DeviceInstallTestSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DeviceInstallTestSwitchBinding>inflateInternal(inflater, R.layout.fragment_device_install_test_switch, root, attachToRoot, component);
  }
}
