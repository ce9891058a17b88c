/*
 * Declares the views and the ColoredLightBulbViewModel variable of the colored light bulb settings
 * screen, leaving setSettings to a subclass. The inflate methods build the layout with no parent
 * and return it cast to this type. Callers then attach the root themselves and pass a view model
 * through setSettings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ColoredBulbSettingsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.CheckBox enableCheckBox;
    @NonNull
    public final com.orange.labs.smartfamily.devices.coloredlightbulb.common.BulbSettingsView bulbSettingsView;
    @Bindable
    protected app.lightbulb.ColoredLightBulbViewModel settings;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView deviceStateView;
    @NonNull
    public final ItemTextBinding deviceInfo;

    /**
     * Parameter order must match the subclass call; only the six views with public fields are
     * kept.
     */
    protected ColoredBulbSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.orange.labs.smartfamily.devices.coloredlightbulb.common.BulbSettingsView bulbSettingsView
        , android.widget.LinearLayout contentLayout
        , com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView deviceStateView
        , ItemTextBinding deviceInfo
        , android.widget.LinearLayout settingsLayout
        , android.widget.Button saveButton
        , android.widget.ScrollView scrollView
        , android.widget.CheckBox enableCheckBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.enableCheckBox = enableCheckBox;
        this.bulbSettingsView = bulbSettingsView;
        this.contentLayout = contentLayout;
        this.deviceStateView = deviceStateView;
        this.deviceInfo = deviceInfo;
    }

    // setters
    public abstract void setSettings(@Nullable app.lightbulb.ColoredLightBulbViewModel settings);

    @NonNull
    public static ColoredBulbSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the application's default binding component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ColoredBulbSettingsBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Root is null and attachToRoot false, so the returned view is in no hierarchy until the
        // caller adds it.
        return (ColoredBulbSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dorbevio_colored_light_bulb_settings, null, false, component);
    }

}
