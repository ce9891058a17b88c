/*
 * Binds the colored light bulb details screen from two view models. The bulb view model supplies
 * the bulb and power LiveData; the dorbevio view model supplies the device item, the status
 * banner, the connected flag and a top banner. Setters and LiveData callbacks only set dirty bits
 * and request a rebind. executeBindings later reads the inputs named by those bits, re-registers
 * the LiveData it reads, and pushes visibility, banners, the device icon and the power switch to
 * the views. Two included layouts are carried as child bindings that follow this binding's
 * invalidation, pending state and lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.VisibilityBindingAdapter;
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.BulbSettingsView;
import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView;
import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.ColoredLightBulb;
import com.orange.smartlife.client.device.SwitchableState;
import device.details.DorbevioViewModel;
import app.device3.DeviceItem;
import app.lightbulb2.LightBulbViewModel;
import devices.ui.Banner;
import devices.ui.BannerBindings;
import devices.ui.DeviceStatusIconKt;
import devices.ui.PowerSwitchBindings;

/**
 * Binds a light bulb view model and a dorbevio view model onto the bulb details layout. Each dirty
 * bit stands for one input. Bits 0x1 to 0x40 are the seven observed fields, by local id. 0x80 is
 * the bulb view model, 0x100 the dorbevio view model, and 0x200 a full invalidate.
 */
public class ColoredLightBulbDetailsBinding2 extends ColoredLightBulbDetailsBinding {

    /**
     * Fifteen slots in all: 0 to 10 are views tagged in the layout, 11 and 12 are the two included
     * layouts, and 13 and 14 are the views located by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The device_details_infos include sits inside the view in slot 4 and is stored in slot
        // 11.
        sIncludes.setIncludes(
                4,
                new String[]{"device_details_infos"},
                new int[]{11},
                new int[]{R.layout.device_details_infos});
        // The disconnected_object_message include sits inside slot 6 and is stored in slot 12.
        sIncludes.setIncludes(
                6,
                new String[]{"disconnected_object_message"},
                new int[]{12},
                new int[]{R.layout.disconnected_object_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 13);
        sViewsWithIds.put(R.id.device_layout, 14);
    }

    /**
     * Root view and the layout holding the first include; this class keeps its own references to
     * both.
     */
    private final CoordinatorLayout coordinatorRoot;
    private final LinearLayout containerLayout;

    public ColoredLightBulbDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ColoredLightBulbDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 7 matches the seven onFieldChange cases, and each argument's slot
        // index fixes which view the superclass field receives.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[8]
            , (BulbSettingsView) bindings[7]
            , (LinearLayout) bindings[2]
            , (DeviceIconAndStateView) bindings[3]
            , (ItemTextBinding) bindings[11]
            , (LinearLayout) bindings[14]
            , (DisconnectedObjectMessageBinding) bindings[12]
            , (LinearLayout) bindings[6]
            , (ScrollView) bindings[13]
            , (BannerView) bindings[10]
            , (BannerView) bindings[9]
            , (PowerSwitchView) bindings[5]
            , (ProgressBar) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.bulbSettings.setTag(null);
        this.controlsLayout.setTag(null);
        this.deviceIconAndState.setTag(null);
        // Makes each included binding a child of this one, so its rebind requests go through this
        // binding.
        this.setContainedBinding(brightnessControl);
        this.setContainedBinding(colorControl);
        this.sideLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.containerLayout = (LinearLayout) bindings[4];
        this.containerLayout.setTag(null);
        this.topBanner.setTag(null);
        this.bottomBanner.setTag(null);
        this.powerSwitch.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view, then marks everything dirty so the first pass
        // binds all views.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 512 is 0x200, the full-invalidate bit. Assigning it instead of or-ing drops other
            // pending bits, but no input is lost, since 0x200 is in every mask executeBindings
            // tests.
            mDirtyFlags = 512L;
        }
        // Included bindings are invalidated too, so a full refresh also rebinds their contents.
        brightnessControl.invalidateAll();
        colorControl.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brightnessControl.hasPendingBindings()) {
            return true;
        }
        if (colorControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 5 are the included bindings, 1, 3 and 6 are the dorbevio LiveData, and 2
        // and 4 are the bulb LiveData. Each handler sets the bit 1 << localFieldId and returns
        // true only for fieldId 0, which makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageBinding(((DisconnectedObjectMessageBinding) object), fieldId);
            case 1 :
                return onChangeConnectionLiveData((LiveData<DeviceItem>) object, fieldId);
            case 2 :
                return onChangeLightLiveData((LiveData<ColoredLightBulb>) object, fieldId);
            case 3 :
                return onChangeStatusLiveData((LiveData<Banner>) object, fieldId);
            case 4 :
                return onChangeStateLiveData((LiveData<SwitchableState>) object, fieldId);
            case 5 :
                return onChangeIconBinding(((ItemTextBinding) object), fieldId);
            case 6 :
                return onChangeFlagLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x20 appear in no mask in executeBindings, so a change reported here only
     * causes a pass whose effect is running the included bindings at its end.
     */
    private boolean onChangeMessageBinding(DisconnectedObjectMessageBinding messageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionLiveData(LiveData<DeviceItem> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLightLiveData(LiveData<ColoredLightBulb> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusLiveData(LiveData<Banner> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLiveData(LiveData<SwitchableState> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconBinding(ItemTextBinding iconBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.brightnessControl.setLifecycleOwner(lifecycleOwner);
        this.colorControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBulbState(LightBulbViewModel bulbState) {
        // The field is written before the bit is set and the rebind requested, so the pass reads
        // the new model.
        this.bulbState = bulbState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DorbevioViewModel model) {
        // Setting 0x100 makes the next pass re-read every dorbevio input, since 0x100 is in each
        // of the masks 0x302, 0x308, 0x340 and 0x300.
        this.viewModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LightBulbViewModel bulbState = this.bulbState;
        DorbevioViewModel deviceState = this.viewModel;
        // 0x294 combines full invalidate, a new bulb view model, bulb LiveData and power LiveData.
        // For example, a power change alone gives 0x10: both values are re-read and the power
        // switch is rebound, but the 0x284 test fails, so the visibilities and the icon stay as
        // they were.
        long bulbDirtyFlags = 0x294L & dirtyFlags;
        ColoredLightBulb bulb;
        SwitchableState powerState;
        boolean progressVisible;
        boolean controlsVisible;
        boolean sideVisible;
        if (bulbDirtyFlags != 0) {
            LiveData<ColoredLightBulb> bulbLiveData;
            LiveData<SwitchableState> powerLiveData;
            if (bulbState != null) {
                bulbLiveData = bulbState.getBulb();
                powerLiveData = bulbState.getPower();
            } else {
                powerLiveData = null;
                bulbLiveData = null;
            }
            // Re-registering on every pass follows a replaced view model; a null LiveData drops
            // the observer for that local id.
            this.updateLiveDataRegistration(2, bulbLiveData);
            this.updateLiveDataRegistration(4, powerLiveData);
            if (bulbLiveData != null) {
                bulb = bulbLiveData.getValue();
            } else {
                bulb = null;
            }
            powerState = powerLiveData != null ? powerLiveData.getValue() : null;
            if ((dirtyFlags & 0x284L) != 0) {
                // A null bulb shows the progress bar and hides the controls. The side layout shows
                // whenever the bulb is null or not connected.
                progressVisible = bulb == null;
                controlsVisible = bulb != null;
                sideVisible = !(bulb != null ? bulb.isConnected() : false);
            } else {
                // Placeholder values; they are only applied under 0x284, which is false here.
                progressVisible = false;
                sideVisible = false;
                controlsVisible = false;
            }
        } else {
            // These defaults never reach the views: every use below is guarded by a mask this
            // branch already failed.
            powerState = null;
            bulb = null;
            progressVisible = false;
            sideVisible = false;
            controlsVisible = false;
        }
        boolean settingsVisible;
        Banner statusBanner;
        Banner banner;
        boolean contentVisible;
        // 0x34a gathers every bit fed by the dorbevio view model: invalidate, new model, flag,
        // status banner and device item.
        if ((dirtyFlags & 0x34aL) != 0) {
            // 0x302 covers full invalidate, a new view model or a device item change. A null model
            // or a null item leaves the bulb settings hidden.
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<DeviceItem> connectionLiveData;
                if (deviceState != null) {
                    connectionLiveData = deviceState.getDeviceLiveData();
                } else {
                    connectionLiveData = null;
                }
                this.updateLiveDataRegistration(1, connectionLiveData);
                DeviceItem deviceItem;
                if (connectionLiveData != null) {
                    deviceItem = connectionLiveData.getValue();
                } else {
                    deviceItem = null;
                }
                if (deviceItem != null) {
                    settingsVisible = deviceItem.isConnected();
                } else {
                    settingsVisible = false;
                }
            } else {
                settingsVisible = false;
            }
            // Status banner for the bottom banner view; null when the model or its LiveData value
            // is missing.
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Banner> statusLiveData;
                if (deviceState != null) {
                    statusLiveData = deviceState.getBannerLiveData();
                } else {
                    statusLiveData = null;
                }
                this.updateLiveDataRegistration(3, statusLiveData);
                if (statusLiveData != null) {
                    statusBanner = statusLiveData.getValue();
                } else {
                    statusBanner = null;
                }
            } else {
                statusBanner = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Boolean> flagLiveData;
                if (deviceState != null) {
                    flagLiveData = deviceState.getConnected();
                } else {
                    flagLiveData = null;
                }
                this.updateLiveDataRegistration(6, flagLiveData);
                // safeUnbox turns a null Boolean into false, so the content layout stays hidden
                // until the connected flag has a value.
                contentVisible = ViewDataBinding.safeUnbox(flagLiveData != null ? flagLiveData.getValue() : null);
            } else {
                contentVisible = false;
            }
            // getBanner is read directly, not observed. The top banner therefore refreshes only on
            // a new dorbevio view model or a full invalidate.
            if ((dirtyFlags & 0x300L) != 0 && deviceState != null) {
                banner = deviceState.getBanner();
            } else {
                banner = null;
            }
        } else {
            // Same pattern as the bulb branch: these defaults are only read under masks that
            // already failed.
            contentVisible = false;
            statusBanner = null;
            settingsVisible = false;
            banner = null;
        }
        if ((dirtyFlags & 0x340L) != 0) {
            VisibilityBindingAdapter.setVisibility(this.contentLayout, contentVisible);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            VisibilityBindingAdapter.setVisibility(this.bulbSettings, settingsVisible);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            VisibilityBindingAdapter.setVisibility(this.controlsLayout, controlsVisible);
            // The icon and the first included binding get the bulb snapshot read above, which may
            // be null before the LiveData has a value.
            DeviceStatusIconKt.bindDeviceWithState(this.deviceIconAndState, bulb);
            this.brightnessControl.setViewModel(bulb);
            VisibilityBindingAdapter.setVisibility(this.sideLayout, sideVisible);
            VisibilityBindingAdapter.setVisibility(this.progressBar, progressVisible);
        }
        // 0x200 is only set by invalidateAll, so the static texts are bound once
        if ((dirtyFlags & 0x200L) != 0) {
            this.colorControl.setMessage(getRoot().getResources().getString(R.string.coloredlightbulb_disconnected_message));
            this.colorControl.setTitle(getRoot().getResources().getString(R.string.coloredlightbulb_disconnected_title));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // banner is null when the view model is null, and it is still passed to bindBanner.
            BannerBindings.bindBanner(this.topBanner, banner);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BannerBindings.bindBanner(this.bottomBanner, statusBanner);
        }
        if (bulbDirtyFlags != 0) {
            // Rebound on any of the four bulb bits, with both values possibly null.
            PowerSwitchBindings.bindPowerSwitch(this.powerSwitch, bulb, powerState);
        }
        // Included bindings run last, after their inputs were set above in this same pass.
        ViewDataBinding.executeBindingsOn(brightnessControl);
        ViewDataBinding.executeBindingsOn(colorControl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on the generated BR ids; any other id returns false, so the caller knows this
        // layout does not use the variable.
        if (BR.bulbState == variableId) {
            setBulbState((LightBulbViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DorbevioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
