/*
 * Drives the smartplug details screen from five variables, two LiveData values of the view model
 * and three included child bindings. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings then reads the bits once, pulls only the values those bits need, and
 * pushes them into views and children. Observed LiveData are registered on local slots 1 and 4,
 * and their changes come back through onFieldChange as new dirty bits. Children are invalidated,
 * given the lifecycle owner and executed together with this binding, so their pending state counts
 * as this binding's pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.VisibilityBindingAdapter;
import devices.ui.Banner;
import devices.ui.BannerBindings;
import devices.ui.DeviceStatusIconKt;
import devices.ui.PowerSwitchBindings;
import device.details.DorbevioViewModel;

import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView;
import com.orange.labs.smartfamily.devices.smartplug.details.ConsumptionHistoryChart;
import com.orange.smartlife.client.device.Smartplug;
import com.orange.smartlife.client.device.SwitchableState;
import com.orange.maison.connectee.BR;

/**
 * Concrete binding for the smartplug details screen. It observes two LiveData values from
 * DorbevioViewModel and three included bindings, and pushes smartplug, text and banner values into
 * views. Dirty bits: 0x1–0x10 are the observed local fields, 0x20 period, 0x40 view model, 0x80
 * consumption text, 0x100 detail, 0x200 smartplug, 0x400 full invalidate, 0x800/0x1000 connection
 * state.
 */
public class SmartplugDetailsBindingImpl extends SmartplugDetailsBinding2 {
  /**
   * Twenty-three slots: the root at 0, mapped layout views, three included bindings at 9 to 11 and
   * id-only views at 12 to 22.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each call attaches one included layout to a container slot: the binding under slot 2 goes to
    // slot 9, the one under slot 4 to slot 10, and the one under slot 5 to slot 11.
    sIncludes.setIncludes(2, new String[]{"device_details_infos"}, new int[]{9},
        new int[]{com.orange.maison.connectee.R.layout.device_details_infos});
    sIncludes.setIncludes(4, new String[]{"disconnected_object_message"}, new int[]{10},
        new int[]{com.orange.maison.connectee.R.layout.disconnected_object_message});
    sIncludes.setIncludes(5, new String[]{"view_item_smartplug_details"}, new int[]{11},
        new int[]{com.orange.maison.connectee.R.layout.view_item_smartplug_details});
    sViewsWithIds = new SparseIntArray();
    // These views are only looked up by id and never written by executeBindings.
    sViewsWithIds.put(com.orange.maison.connectee.R.id.waiting_indicator, 12);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.content_container, 13);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.device_layout, 14);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.consumption_history_loading, 15);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.consumption_history_empty, 16);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.ic_empty_consumption_history, 17);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.consumption_history_empty_description, 18);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.consumption_history, 19);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.consumption_history_title, 20);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.consumption_history_subtitle, 21);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.consumption_history_chart, 22);
  }

  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * All bits start set, so the first executeBindings, before invalidateAll narrows the flags,
   * would bind everything.
   */
  private long mDirtyFlags = -1L;

  public SmartplugDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private SmartplugDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the number of local observable slots, matching the ids 0 to 4 dispatched in
    // onFieldChange.
    super(bindingComponent, root, 5
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[19]
        , (ConsumptionHistoryChart) bindings[22]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[18]
        , (LinearLayout) bindings[15]
        , (TextView) bindings[21]
        , (TextView) bindings[20]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[5]
        , (DeviceIconAndStateView) bindings[1]
        , (ItemTextBinding) bindings[9]
        , (LinearLayout) bindings[14]
        , (DisconnectedObjectMessageBinding) bindings[10]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[17]
        , (ThreeLabelBinding) bindings[11]
        , (BannerView) bindings[8]
        , (BannerView) bindings[7]
        , (PowerSwitchView) bindings[3]
        , (ProgressBar) bindings[12]
        );
    // Views written by binding adapters get their tags cleared so that the runtime does not treat
    // them as unbound.
    this.linearLayout.setTag(null);
    this.linearLayout6.setTag(null);
    this.deviceIconAndStateView.setTag(null);
    // Registers the included binding as a child so that the runtime manages it along with this
    // one.
    setContainedBinding(this.itemText);
    setContainedBinding(this.disconnectedBanner);
    this.linearLayout8.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[2];
    this.rootLayout.setTag(null);
    setContainedBinding(this.threeLabel);
    this.secondaryActionButton.setTag(null);
    this.primaryActionButton.setTag(null);
    this.switchButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x400 alone is the full-invalidate bit, and every mask tested in executeBindings
        // includes it, so one pass refreshes everything.
        mDirtyFlags = 0x400L;
    }
    // Children are invalidated too; otherwise a full refresh would leave stale values in the
    // included layouts.
    this.itemText.invalidateAll();
    this.disconnectedBanner.invalidateAll();
    this.threeLabel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also pending if any child still has work, because executeBindings runs the children at its
    // end.
    if (this.itemText.hasPendingBindings()) {
        return true;
    }
    if (this.disconnectedBanner.hasPendingBindings()) {
        return true;
    }
    if (this.threeLabel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setDeviceState(@Nullable DorbevioViewModel viewModel) {
    // The field is written before the lock, and the bit is set inside it, so a concurrent
    // executeBindings picks up the new value on its next pass.
    this.deviceState = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setConsumptionText(@Nullable String consumptionText) {
    this.consumptionText = consumptionText;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setPeriodText(@Nullable String periodText) {
    this.periodText = periodText;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setLastUpdateText(@Nullable String lastUpdateText) {
    this.lastUpdateText = lastUpdateText;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setSmartplug(@Nullable Smartplug smartplug) {
    this.smartplug = smartplug;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Children need the same owner, or their own LiveData bindings would not observe.
    super.setLifecycleOwner(lifecycleOwner);
    this.itemText.setLifecycleOwner(lifecycleOwner);
    this.disconnectedBanner.setLifecycleOwner(lifecycleOwner);
    this.threeLabel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each local slot to its handler; unknown slots return false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeDeviceInfos((DisconnectedObjectMessageBinding) object, fieldId);
      case 1 :
        return onChangeStateLiveData((LiveData<Banner>) object, fieldId);
      case 2 :
        return onChangeConsumption((ThreeLabelBinding) object, fieldId);
      case 3 :
        return onChangeDeviceState((ItemTextBinding) object, fieldId);
      case 4 :
        return onChangeLoadingLiveData((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDeviceInfos(DisconnectedObjectMessageBinding DeviceInfos, int fieldId) {
    // Only fieldId 0 sets the bit; any other id returns false without changing state.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateLiveData(LiveData<Banner> StateLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConsumption(ThreeLabelBinding Consumption, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDeviceState(ItemTextBinding DeviceState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingLiveData(LiveData<Boolean> LoadingLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so bits set while binding runs start a fresh
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String periodText = this.periodText;
    DorbevioViewModel viewModel = this.deviceState;
    String consumptionText = this.consumptionText;
    String detailText = this.lastUpdateText;
    Smartplug smartplug = this.smartplug;
    boolean loading;
    Banner banner;
    Banner stateBanner;
    // 0x452 is full, view model, loading LiveData and state LiveData; if none of these are set,
    // all three view-model values fall back to null or false.
    if ((dirtyFlags & 0x452L) != 0) {
      if ((dirtyFlags & 0x442L) != 0) {
        LiveData<Banner> stateLiveData;
        if (viewModel != null) {
          // The LiveData is fetched again on each relevant pass, so a view model that returns a
          // new instance gets re-observed.
          stateLiveData = viewModel.getBannerLiveData();
        } else {
          stateLiveData = null;
        }
        // Replaces whatever was observed on slot 1; passing null drops the old observer when the
        // view model is cleared.
        updateLiveDataRegistration(1, stateLiveData);
        if (stateLiveData != null) {
          stateBanner = stateLiveData.getValue();
        } else {
          stateBanner = null;
        }
      } else {
        stateBanner = null;
      }
      // 0x450 covers full, view model and the slot-4 LiveData.
      if ((dirtyFlags & 0x450L) != 0) {
        LiveData<Boolean> loadingLiveData;
        if (viewModel != null) {
          loadingLiveData = viewModel.getConnected();
        } else {
          loadingLiveData = null;
        }
        updateLiveDataRegistration(4, loadingLiveData);
        // A null LiveData or a null value both unbox to false.
        loading = safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
      } else {
        loading = false;
      }
      // The plain banner is not observed and is read again only when the view model or full bit is
      // set.
      banner = (dirtyFlags & 0x440L) != 0 && viewModel != null ? viewModel.getBanner() : null;
    } else {
      banner = null;
      stateBanner = null;
      loading = false;
    }
    // 0x600 means full or smartplug changed; either one forces the connection-dependent values to
    // be recomputed.
    long smartplugFlags = dirtyFlags & 0x600L;
    boolean connected;
    boolean disconnected;
    SwitchableState state;
    if (smartplugFlags != 0) {
      if (smartplug != null) {
        state = smartplug.getState();
        connected = smartplug.isConnected();
      } else {
        state = null;
        connected = false;
      }
      // 0x1000: connected, 0x800: not connected
      if (smartplugFlags != 0) {
        if (connected) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
      disconnected = !connected;
    } else {
      state = null;
      disconnected = false;
      connected = false;
    }
    // For example, a connected plug with a non-null power sets 0x1000, so hasPower is true; a
    // disconnected plug sets 0x800, so hasPower is false without reading power.
    boolean hasPower = (dirtyFlags & 0x1000L) != 0
        && (smartplug != null ? smartplug.getPower() : null) != null;
    // The extra 0x800 or 0x1000 bit lies outside 0x600, so this mask equals smartplugFlags.
    long smartplugFlagsAfterConnection = dirtyFlags & 0x600L;
    boolean consumptionVisible;
    if (smartplugFlagsAfterConnection != 0) {
      // For example, connected true and power present give true; connected false always gives
      // false, whatever the power.
      consumptionVisible = !connected ? false : hasPower;
    } else {
      consumptionVisible = false;
    }
    if ((dirtyFlags & 0x450L) != 0) {
      // Visibility follows the Boolean read from getConnected, with false when it is missing.
      VisibilityBindingAdapter.setVisible(this.linearLayout, loading);
    }
    if (smartplugFlagsAfterConnection != 0) {
      VisibilityBindingAdapter.setVisible(this.linearLayout6, consumptionVisible);
      // The icon, the child item, the power switch and the disconnected layout all come from the
      // same smartplug snapshot, so they stay consistent within one pass.
      DeviceStatusIconKt.bindDeviceWithState(this.deviceIconAndStateView, smartplug);
      this.itemText.setViewModel(smartplug);
      VisibilityBindingAdapter.setVisible(this.linearLayout8, disconnected);
      PowerSwitchBindings.bindPowerSwitch(this.switchButton, smartplug, state);
    }
    if ((dirtyFlags & 0x400L) != 0) {
      // The title and message are fixed resources, so they are set only on a full invalidate.
      this.disconnectedBanner.setMessage(getRoot().getResources().getString(com.orange.maison.connectee.R.string.smartplug_disconnected_message));
      this.disconnectedBanner.setTitle(getRoot().getResources().getString(com.orange.maison.connectee.R.string.smartplug_disconnected_title));
    }
    if ((dirtyFlags & 0x480L) != 0) {
      // Each label updates on its own bit or on a full invalidate: 0x80 consumption, 0x20 period,
      // 0x100 last update.
      this.threeLabel.setFirstText(consumptionText);
    }
    if ((dirtyFlags & 0x420L) != 0) {
      this.threeLabel.setSecondText(periodText);
    }
    if ((dirtyFlags & 0x500L) != 0) {
      this.threeLabel.setThirdText(detailText);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      // Both buttons go through the same adapter; the secondary one uses the plain banner, and the
      // primary one uses the observed LiveData banner.
      BannerBindings.bindBanner(this.secondaryActionButton, banner);
    }
    if ((dirtyFlags & 0x442L) != 0) {
      BannerBindings.bindBanner(this.primaryActionButton, stateBanner);
    }
    // Children run after the values have been pushed into them, so they bind the same pass's data.
    executeBindingsOn(this.itemText);
    executeBindingsOn(this.disconnectedBanner);
    executeBindingsOn(this.threeLabel);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false, which lets the caller tell that this layout does not declare that
    // variable.
    boolean variableSet = true;
    if (BR.deviceState == variableId) {
      setDeviceState((DorbevioViewModel) variable);
    } else if (BR.consumptionText == variableId) {
      setConsumptionText((String) variable);
    } else if (BR.periodText == variableId) {
      setPeriodText((String) variable);
    } else if (BR.lastUpdateText == variableId) {
      setLastUpdateText((String) variable);
    } else if (BR.smartplug == variableId) {
      setSmartplug((Smartplug) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
