/*
 * Declares the views of a colored-bulb group details screen as final fields, set once by the
 * constructor: group icon, title, group power switch, bulb settings, separators, warning icon and
 * an error placeholder. inflate builds it from the activity layout with no parent and the default
 * binding component, so the returned root is unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.coloredlightbulb.common.BulbSettingsView;
import com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView;
import com.orange.maison.connectee.R;

/**
 * Binding for activity_coloredlightbulb_group_details: the group's icon, name, power switch, bulb
 * settings and disconnected placeholder.
 */
public abstract class ColoredLightbulbGroupDetailsBinding extends ViewDataBinding {
  public final BulbSettingsView bulbSettings;

  public final ImageView icon;

  public final FrameLayout errorPlaceholder;

  public final TextView title;

  public final GroupPowerSwitchView powerSwitch;

  public final View separatorFooter;

  public final View separatorHeader;

  public final ImageView warningIcon;

  /**
   * Views arrive in parameter order. Two ImageViews and two plain Views share types, so passing
   * them swapped would still compile and would bind the wrong view.
   */
  protected ColoredLightbulbGroupDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BulbSettingsView bulbSettings, ImageView icon,
      FrameLayout errorPlaceholder, TextView title, GroupPowerSwitchView powerSwitch,
      View separatorFooter, View separatorHeader, ImageView warningIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulbSettings = bulbSettings;
    this.icon = icon;
    this.errorPlaceholder = errorPlaceholder;
    this.title = title;
    this.powerSwitch = powerSwitch;
    this.separatorFooter = separatorFooter;
    this.separatorHeader = separatorHeader;
    this.warningIcon = warningIcon;
  }

  /**
   * Passing a null parent and false for attach means that no parent layout parameters are applied
   * to the root at inflation.
   */
  public static ColoredLightbulbGroupDetailsBinding inflate(LayoutInflater inflater) {
    return (ColoredLightbulbGroupDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coloredlightbulb_group_details, null, false, DataBindingUtil.getDefaultComponent());
  }
}
