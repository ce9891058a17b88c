/*
 * Drives a bulb settings panel from five plain variables: brightness, power state, tab visibility,
 * selected tab and a LightColor model. Each setter stores its value, ORs one bit into mDirtyFlags
 * (brightness 0x1, power 0x2, model 0x4, tabs 0x8, tab 0x10; invalidateAll uses 0x20) and requests
 * a rebind. executeBindings snapshots and clears that mask, derives extra local bits for the
 * tab-dependent visibilities, and updates only the views whose input bits are set. The layout has
 * several roots, and the first one is passed to the superclass as the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex;
import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;

import lightcolor.LightColor;
import app.bulb.LightBulbUtilsKtKt;
import app.ui.binding.VisibilityBindingAdapter;

public class ColorBulbBinding extends BulbSettingsViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the luminosity title has an id entry; the other seven slots are filled from the
    // layout's binding tags, for eight slots in all.
    sViewsWithIds.put(R.id.luminosity_title, 7);
  }

  public ColorBulbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }
  private ColorBulbBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (androidx.gridlayout.widget.GridLayout) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[0]
        , (top.defaults.colorpicker.ColorPickerView) bindings[1]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (top.defaults.colorpicker.TemperaturePickerView) bindings[2]
        );
    this.ambiancesGrid.setTag(null);
    this.bulbSettingsTabs.setTag(null);
    this.colorPicker.setTag(null);
    this.luminosityLevelSeekbar.setTag(null);
    this.luminosityLevelValue.setTag(null);
    this.rootLayout.setTag(null);
    this.temperaturePicker.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means setter calls made during this pass set fresh bits
    // and trigger another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int bulbBrightness = this.brightness;
    boolean bulbPowerOnControlPowerOnState = this.powerOn;
    LightColor viewModel = this.viewModel;
    boolean bulbPowerOnControlCanPressColorTab = this.tabsVisible;
    java.lang.String brightnessValueAndroidStringLightbulbDetailsLuminosityFormatInt0 = null;
    TabIndex bulbTabIndex = this.selectedTab;
    boolean rootLayoutVisible;
    boolean colorPickerVisible;
    boolean colorGridVisible;
    boolean temperaturePickerVisible;

    // The luminosity label is formatted only when brightness changed or everything was
    // invalidated; for example, brightness 40 fills the format string's int argument with 40.
    if ((dirtyFlags & 0x21L) != 0) {
      // read brightnessValue.getResources().getString(R.string.lightbulb_details_luminosity_format, bulbBrightness)
      brightnessValueAndroidStringLightbulbDetailsLuminosityFormatInt0 = this.luminosityLevelValue.getResources().getString(R.string.lightbulb_details_luminosity_format, bulbBrightness);
    }
    // bits above 0x20 select which derived visibilities get recomputed
    if ((dirtyFlags & 0x3aL) != 0) {
      // Bits 0x100 to 0x800 record, for this pass only, whether tabs are shown; 0x200 and 0x800
      // later gate the color picker and ambiance grid.
      if ((dirtyFlags & 0x38L) != 0) {
        if (bulbPowerOnControlCanPressColorTab) {
          dirtyFlags |= 0x200L | 0x800L;
        } else {
          dirtyFlags |= 0x100L | 0x400L;
        }
      }
      // 0x2000 plays the same role for the temperature picker and is set whenever power, tabs, tab
      // or invalidate bits are dirty and tabs are shown.
      if ((dirtyFlags & 0x3aL) != 0) {
        if (bulbPowerOnControlCanPressColorTab) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
    }
    // rootLayoutVisible is false only on the ambiance tab; a null tab compares unequal and leaves
    // it true.
    rootLayoutVisible = (dirtyFlags & 0x30L) != 0 && bulbTabIndex != TabIndex.AMBIANCE_TAB;
    // Each picker is a candidate only when its tab is selected: for example, tabs shown with
    // COLOR_TAB gives color picker true, grid false and temperature false.
    if ((dirtyFlags & 0x2a00L) != 0) {
      colorPickerVisible = (dirtyFlags & 0x200L) != 0 && bulbTabIndex == TabIndex.COLOR_TAB;
      colorGridVisible = (dirtyFlags & 0x800L) != 0 && bulbTabIndex == TabIndex.AMBIANCE_TAB;
      temperaturePickerVisible = (dirtyFlags & 0x2000L) != 0 && bulbTabIndex == TabIndex.WHITE_TAB;
    } else {
      colorPickerVisible = false;
      colorGridVisible = false;
      temperaturePickerVisible = false;
    }
    // Hidden tabs override the tab choice for color picker and grid; when neither tabs nor tab is
    // dirty these locals are unused, since their views are not written below.
    if ((dirtyFlags & 0x38L) != 0) {
      if (!bulbPowerOnControlCanPressColorTab) {
        colorPickerVisible = false;
      }
      if (!bulbPowerOnControlCanPressColorTab) {
        colorGridVisible = false;
      }
    } else {
      colorPickerVisible = false;
      colorGridVisible = false;
    }
    long temperaturePickerDirtyFlags = dirtyFlags & 0x3aL;
    if (temperaturePickerDirtyFlags != 0) {
      if (!bulbPowerOnControlCanPressColorTab) {
        temperaturePickerVisible = false;
      }
      dirtyFlags |= temperaturePickerVisible ? 0x80L : 0x40L;
    } else {
      temperaturePickerVisible = false;
    }
    // The temperature picker's final visibility reuses the power local: it stays true only if
    // power is on, tabs are shown and WHITE_TAB is selected.
    if (temperaturePickerDirtyFlags == 0 || !temperaturePickerVisible) {
      bulbPowerOnControlPowerOnState = false;
    }
    if ((dirtyFlags & 0x38L) != 0) {
      VisibilityBindingAdapter.setVisible(this.ambiancesGrid, colorGridVisible);
      VisibilityBindingAdapter.setVisible(this.colorPicker, colorPickerVisible);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      VisibilityBindingAdapter.setVisible(this.bulbSettingsTabs, bulbPowerOnControlCanPressColorTab);
    }
    // A model change (0x4) hands the LightColor to both picker helpers, whatever their visibility.
    if ((dirtyFlags & 0x24L) != 0) {
      LightBulbUtilsKtKt.bindColor(this.colorPicker, viewModel);
      LightBulbUtilsKtKt.bindTemperature(this.temperaturePicker, viewModel);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      SeekBarBindingAdapter.setProgress(this.luminosityLevelSeekbar, bulbBrightness);
      TextViewBindingAdapter.setText(this.luminosityLevelValue, brightnessValueAndroidStringLightbulbDetailsLuminosityFormatInt0);
    }
    // rootLayoutVisible depends only on the tab, so it is written under the tab and invalidate
    // bits.
    if ((dirtyFlags & 0x30L) != 0) {
      VisibilityBindingAdapter.setVisible(this.rootLayout, rootLayoutVisible);
    }
    if (temperaturePickerDirtyFlags != 0) {
      VisibilityBindingAdapter.setVisible(this.temperaturePicker, bulbPowerOnControlPowerOnState);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x20 is enough, because every input-bit test in executeBindings includes it,
      // so a full pass recomputes all views.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
  @Override
  public void setViewModel(@Nullable lightcolor.LightColor ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setSelectedTab(@Nullable com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex BulbTabIndex) {
    this.selectedTab = BulbTabIndex;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setPowerOn(boolean BulbPowerOnControlPowerOnState) {
    this.powerOn = BulbPowerOnControlPowerOnState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setTabsVisible(boolean BulbPowerOnControlCanPressColorTab) {
    this.tabsVisible = BulbPowerOnControlCanPressColorTab;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setBrightness(int BulbBrightness) {
    this.brightness = BulbBrightness;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Dispatches by BR id; boxed values go through safeUnbox, so a null Boolean becomes false and
    // a null Integer 0. An unknown id returns false and changes nothing.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((lightcolor.LightColor) variable);
    } else if (BR.selectedTab == variableId) {
      setSelectedTab((com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex) variable);
    } else if (BR.powerOn == variableId) {
      setPowerOn(ViewDataBinding.safeUnbox((Boolean) variable));
    } else if (BR.tabsVisible == variableId) {
      setTabsVisible(ViewDataBinding.safeUnbox((Boolean) variable));
    } else if (BR.brightness == variableId) {
      setBrightness(ViewDataBinding.safeUnbox((Integer) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
