/*
 * Abstract binding base that holds eight view references for one layout and inflates that layout.
 * A concrete subclass passes the views it resolved to the constructor. Both inflate overloads
 * reach ViewDataBinding.inflateInternal with the same layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.coloredlightbulb.common.BulbSettingsView;
import com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView;
import com.orange.maison.connectee.R;

public abstract class ParamMap extends ViewDataBinding {
  public final BulbSettingsView bulbSettings;

  public final ImageView icon;

  public final FrameLayout container;

  public final TextView title;

  public final GroupPowerSwitchView powerSwitch;

  public final View topSeparator;

  public final View bottomSeparator;

  public final ImageView image;

  protected ParamMap(Object _bindingComponent, View _root, int _localFieldCount,
      BulbSettingsView bulbSettings, ImageView icon, FrameLayout container, TextView title,
      GroupPowerSwitchView powerSwitch, View topSeparator, View bottomSeparator,
      ImageView image) {
    // The local field count sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bulbSettings = bulbSettings;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.powerSwitch = powerSwitch;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
    this.image = image;
  }

  public static ParamMap inflate(LayoutInflater inflater) {
    // Falls back to the default component set through DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ParamMap inflate(LayoutInflater inflater, Object component) {
    // There is no parent and no attaching, so the caller must add the returned root to a view
    // group itself. The binding returned is the concrete class registered for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coloredlightbulb_group_details, null, false, component
        );
  }
}
