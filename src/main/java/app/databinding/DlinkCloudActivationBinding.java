/*
 * Declares the binding for fragment_dlink_cloud_activation. It keeps the icon, toggle switch,
 * content layout, title and action button as fields, and accepts a DlinkInstallViewModel through
 * an abstract setModel that a generated subclass implements. Views are created by inflate, which
 * passes the layout resource to the library and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dlink.DlinkInstallViewModel;
import com.orange.maison.connectee.R;

public abstract class DlinkCloudActivationBinding extends ViewDataBinding {
  public final ImageView icon;

  public final SwitchCompat toggleSwitch;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final Button actionButton;

  /**
   * Holds the model last stored by the subclass; this class declares no getter, so only subclasses
   * read it.
   */
  protected DlinkInstallViewModel mModel;

  /**
   * Nine views are received but only five are kept; subtitleText, headerLayout, footerText and
   * footerIcon are not stored in any field.
   */
  protected DlinkCloudActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView subtitleText, SwitchCompat toggleSwitch, LinearLayout headerLayout,
      TextView footerText, LinearLayout contentLayout, TextView titleText, Button actionButton,
      ImageView footerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.toggleSwitch = toggleSwitch;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  public abstract void setModel(DlinkInstallViewModel model);

  public static DlinkCloudActivationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlinkCloudActivationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The deprecated overload lets a caller supply its own component object instead of the library
    // default.
    return ViewDataBinding.<DlinkCloudActivationBinding>inflateInternal(inflater, R.layout.fragment_dlink_cloud_activation, root, attachToRoot, component);
  }
}
