/*
 * Binds a thermostat details screen to a Thermostat device and a view model, and hosts an included
 * layout whose own binding receives the device. The view model's banner LiveData and connected
 * LiveData are observed as local fields 0 and 1; their changes arrive through onFieldChange and
 * set bits 0x1 and 0x2, while setDevice sets 0x4, setViewModel 0x8 and invalidateAll 0x10.
 * executeBindings reads the LiveData values, re-registers observers and updates the heating
 * layout, status icon, two banners and the included binding, then runs that binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;

import app.ui.binding.VisibilityBindingAdapter;

public class ThermostatDetailsBinding extends ThermostatDetailsActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits in slot 2's LinearLayout and its binding lands in slot 6 of the 29-slot
    // array; slots 1 and 3 to 5 have no id entry and are found by tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(29);
    sIncludes.setIncludes(2, new String[] {"device_details_infos"}, new int[] {6}, new int[] {com.orange.maison.connectee.R.layout.device_details_infos});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollview, 7);
    sViewsWithIds.put(R.id.waiting_indicator, 8);
    sViewsWithIds.put(R.id.content_container, 9);
    sViewsWithIds.put(R.id.device_layout, 10);
    sViewsWithIds.put(R.id.separator, 11);
    sViewsWithIds.put(R.id.thermostat_display_view, 12);
    sViewsWithIds.put(R.id.selectModeView, 13);
    sViewsWithIds.put(R.id.schedule_mode_button, 14);
    sViewsWithIds.put(R.id.scheduleModeImageView, 15);
    sViewsWithIds.put(R.id.scheduleModeLabel, 16);
    sViewsWithIds.put(R.id.frost_mode_button, 17);
    sViewsWithIds.put(R.id.frostModeImageView, 18);
    sViewsWithIds.put(R.id.frostModeLabel, 19);
    sViewsWithIds.put(R.id.away_mode_button, 20);
    sViewsWithIds.put(R.id.awayModeImageView, 21);
    sViewsWithIds.put(R.id.awayModeLabel, 22);
    sViewsWithIds.put(R.id.manual_mode_button, 23);
    sViewsWithIds.put(R.id.manualModeImageView, 24);
    sViewsWithIds.put(R.id.manualModeLabel, 25);
    sViewsWithIds.put(R.id.summaryModeView, 26);
    sViewsWithIds.put(R.id.currentModeLabel, 27);
    sViewsWithIds.put(R.id.untilLabel, 28);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final ItemTextBinding mboundView21;

  public ThermostatDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ThermostatDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields, matching the two LiveData registrations in
    // executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[27]
        , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ScrollView) bindings[7]
        , (android.widget.LinearLayout) bindings[13]
        , (android.view.View) bindings[11]
        , (com.orange.labs.smartfamily.devices.common.ui.BannerView) bindings[5]
        , (com.orange.labs.smartfamily.devices.common.ui.BannerView) bindings[4]
        , (android.widget.LinearLayout) bindings[26]
        , (com.orange.labs.smartfamily.devices.dordatix.details.ThermostatDisplayView) bindings[12]
        , (android.widget.TextView) bindings[28]
        , (android.widget.ProgressBar) bindings[8]
        );
    this.heatingLayout.setTag(null);
    this.deviceStatus.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (ItemTextBinding) bindings[6];
    // Registers the included binding as a child of this one; the lifecycle owner, invalidation and
    // pending checks are also forwarded to it explicitly below.
    setContainedBinding(mboundView21);
    this.topBanner.setTag(null);
    this.bottomBanner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // LiveData observation depends on a lifecycle owner, so the included binding gets the same
    // owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean connectedGetValue = false;
    // The device is handed only to the status icon and the included binding, both under mask 0x14.
    com.orange.smartlife.client.device.Thermostat viewModelThermostat = device;
    devices.ui.Banner bottomBannerBanner = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConnected = null;
    androidx.lifecycle.LiveData<devices.ui.Banner> viewModelBannerLiveData = null;
    devices.ui.Banner viewModelBanner = null;
    device.details.DorbevioViewModel viewModel = this.viewModel;

    // 0x1b covers every bit except a device-only change, which needs no view model reads.
    if ((dirtyFlags & 0x1bL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read viewModel.bannerLiveData
          viewModelBannerLiveData = viewModel.getBannerLiveData();
        }
        // This is called even when the LiveData is null, so switching to a view model without it,
        // or to null, drops the old observer on slot 0.
        updateLiveDataRegistration(0, viewModelBannerLiveData);

        if (viewModelBannerLiveData != null) {
          // read viewModel.bannerLiveData.getValue()
          bottomBannerBanner = viewModelBannerLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          // read viewModel.connected
          viewModelConnected = viewModel.getConnected();
        }
        updateLiveDataRegistration(1, viewModelConnected);

        // read viewModel.connected.getValue()
        connectedGetValue = safeUnbox(viewModelConnected != null ? viewModelConnected.getValue() : null);
      }
      // The top banner comes from a plain getter, not a LiveData, so it is refreshed only when the
      // view model is set or on invalidateAll.
      if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
        // read viewModel.banner
        viewModelBanner = viewModel.getBanner();
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // A missing LiveData or a null value unboxes to false, so setVisible gets false until
      // connected reports true.
      VisibilityBindingAdapter.setVisible(this.heatingLayout, connectedGetValue);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      devices.ui.DeviceStatusIconKt.bindDeviceWithState(this.deviceStatus, viewModelThermostat);
      this.mboundView21.setViewModel(viewModelThermostat);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      devices.ui.BannerBindings.bindBanner(this.topBanner, viewModelBanner);
    }
    // The bottom banner follows the observed LiveData, so each new banner value rebinds only this
    // view.
    if ((dirtyFlags & 0x19L) != 0) {
      devices.ui.BannerBindings.bindBanner(this.bottomBanner, bottomBannerBanner);
    }
    // Runs the included binding's pending pass every time, after its view model may have been set
    // above.
    executeBindingsOn(mboundView21);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent still reports pending work while the included binding is dirty.
    if (mboundView21.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 falls in every mask tested in executeBindings, so all views are refreshed; the child
      // is invalidated separately.
      mDirtyFlags = 0x10L;
    }
    mboundView21.invalidateAll();
    requestRebind();
  }
  private boolean onChangeSummaryState(androidx.lifecycle.LiveData<devices.ui.Banner> SummaryState, int fieldId) {
    // Only a fieldId of 0 marks the banner bit, and returning true lets the base class schedule a
    // rebind; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagState(androidx.lifecycle.LiveData<java.lang.Boolean> FlagState, int fieldId) {
    // The same rule applies to the connected LiveData, which marks 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the slots passed to updateLiveDataRegistration: 0 for the banner
    // LiveData, 1 for connected.
    switch (localFieldId) {
      case 0 :
        return onChangeSummaryState((androidx.lifecycle.LiveData<devices.ui.Banner>) object, fieldId);
      case 1 :
        return onChangeFlagState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  @Override
  public void setDevice(@Nullable com.orange.smartlife.client.device.Thermostat Thermostat) {
    this.device = Thermostat;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable device.details.DorbevioViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // A new view model sets 0x8, which refreshes both LiveData registrations and the top banner
      // on the next pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the device and viewModel ids are accepted; any other id returns false.
    boolean variableSet = true;
    if (BR.device == variableId) {
      setDevice((com.orange.smartlife.client.device.Thermostat) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((device.details.DorbevioViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
