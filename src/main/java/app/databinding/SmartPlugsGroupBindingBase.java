package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView;

import com.orange.maison.connectee.R;

/**
 * Binding for activity_smartplug_group_details: the group name and state, its power switch, the
 * control button and the error placeholder.
 */
public abstract class SmartPlugsGroupBindingBase extends ViewDataBinding {
  public final Button controlButton;

  public final FrameLayout errorPlaceholder;

  public final TextView nameText;

  public final GroupPowerSwitchView powerSwitch;

  public final View separatorHeader;

  public final ImageView smartplugsGroupImage;

  public final ImageView warningIcon;

  protected SmartPlugsGroupBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button controlButton,
      FrameLayout errorPlaceholder,
      TextView nameText,
      GroupPowerSwitchView powerSwitch,
      View separatorHeader,
      ImageView smartplugsGroupImage,
      ImageView warningIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlButton = controlButton;
    this.errorPlaceholder = errorPlaceholder;
    this.nameText = nameText;
    this.powerSwitch = powerSwitch;
    this.separatorHeader = separatorHeader;
    this.smartplugsGroupImage = smartplugsGroupImage;
    this.warningIcon = warningIcon;
  }

  public static SmartPlugsGroupBindingBase inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_smartplug_group_details, null, false, DataBindingUtil.getDefaultComponent());
  }
}
