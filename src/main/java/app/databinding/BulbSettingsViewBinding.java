/*
 * Holds the views of the bulb settings layout and the bound values that subclasses render into
 * them. Callers obtain an instance through inflate, which inflates R.layout.bulb_settings_view and
 * casts the resulting binding. getViewModel and getBrightness read the protected fields directly.
 * They return whatever a subclass setter stored there, or null and 0 before anything is stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.tabs.TabLayout;
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex;
import com.orange.maison.connectee.R;

import lightcolor.LightColor;
import top.defaults.colorpicker.ColorPickerView;
import top.defaults.colorpicker.TemperaturePickerView;

/**
 * Abstract base for bulb_settings_view. Tab visibility, power, brightness, the selected tab and a
 * LightColor are bound as variables.
 */
public abstract class BulbSettingsViewBinding extends ViewDataBinding {
    @NonNull
    public final GridLayout ambiancesGrid;
    @NonNull
    public final TabLayout bulbSettingsTabs;
    @NonNull
    public final ColorPickerView colorPicker;
    @NonNull
    public final SeekBar luminosityLevelSeekbar;
    @NonNull
    public final TextView luminosityLevelValue;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TemperaturePickerView temperaturePicker;

    /**
     * Bound values kept for subclasses. Only viewModel and brightness have getters here;
     * selectedTab, tabsVisible and powerOn can be read only from subclasses or from this package.
     */
    @Bindable
    protected LightColor viewModel;
    @Bindable
    protected TabIndex selectedTab;
    @Bindable
    protected boolean tabsVisible;
    @Bindable
    protected boolean powerOn;
    @Bindable
    protected int brightness;

    /**
     * Several fields take arguments under other names: ambiancesGrid from colorGrid,
     * bulbSettingsTabs from tabs, luminosityLevelSeekbar from brightness, luminosityLevelValue
     * from brightnessValue and temperaturePicker from temperaturePickerView. The tempTextView
     * argument is not stored, so that view has no field here.
     */
    protected BulbSettingsViewBinding(Object _bindingComponent, View _root, int _localFieldCount
                                      , GridLayout colorGrid, TabLayout tabs, ColorPickerView colorPicker, SeekBar brightness
                                      , TextView brightnessValue, RelativeLayout rootLayout, TextView tempTextView, TemperaturePickerView temperaturePickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ambiancesGrid = colorGrid;
        this.bulbSettingsTabs = tabs;
        this.colorPicker = colorPicker;
        this.luminosityLevelSeekbar = brightness;
        this.luminosityLevelValue = brightnessValue;
        this.rootLayout = rootLayout;
        this.temperaturePicker = temperaturePickerView;
    }

    /**
     * Returns null until a subclass setter stores a LightColor.
     */
    @Nullable
    public LightColor getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable LightColor viewModel);

    public abstract void setSelectedTab(@Nullable TabIndex selectedTab);

    public abstract void setTabsVisible(boolean tabsVisible);

    public abstract void setPowerOn(boolean powerOn);

    /**
     * Returns 0 until a value is stored, since an int field defaults to zero.
     */
    public int getBrightness() {
        return brightness;
    }

    public abstract void setBrightness(int percentage);

    /**
     * Delegates with DataBindingUtil's default component. With attachToRoot true, the inflated
     * view is added to root; with false, it only takes root's layout params.
     */
    @NonNull
    public static BulbSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BulbSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object dummy) {
        // The cast requires the binding created for R.layout.bulb_settings_view to be a
        // BulbSettingsViewBinding subtype; any other type throws ClassCastException here.
        return (BulbSettingsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bulb_settings_view,
                root, attachToRoot, dummy);
    }
}
