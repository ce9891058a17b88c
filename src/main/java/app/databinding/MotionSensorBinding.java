/*
 * Binds a motion sensor and its details view model to the sensor screen: state layout visibility,
 * the device icon, an included device-info block, and separate error and warning banners. Two
 * setters (status and device) and two observed LiveData sources each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and refreshes only
 * the views whose inputs changed. setVariable routes variable ids to the two setters, and the
 * lifecycle owner is also passed to the included info binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.MotionSensor;

import devices.ui.Banner;
import devices.ui.BannerBindings;
import devices.ui.DeviceStatusIconKt;
import app.ui.binding.VisibilityBindingAdapter;
import device.details.DorbevioViewModel;

public class MotionSensorBinding extends MotionSensorDetailsBinding {

    /**
     * Slot 3 (the device layout) includes device_details_infos, whose binding is stored in slot 8
     * of the 21-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Twelve views are located by id and go to slots 9–20.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(3, new String[]{"device_details_infos"}, new int[]{8}, new int[]{R.layout.device_details_infos});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.waiting_indicator, 10);
        sViewsWithIds.put(R.id.device_layout, 11);
        sViewsWithIds.put(R.id.be_notified_switch, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
        sViewsWithIds.put(R.id.error_placeholder, 14);
        sViewsWithIds.put(R.id.events_empty_holder, 15);
        sViewsWithIds.put(R.id.no_event_move_illus, 16);
        sViewsWithIds.put(R.id.events_holder, 17);
        sViewsWithIds.put(R.id.event_list, 18);
        sViewsWithIds.put(R.id.events_see_more_button, 19);
        sViewsWithIds.put(R.id.waiting_events_indicator, 20);
    }

    // views
    private final LinearLayout deviceLayout;

    private final ItemTextBinding deviceDetailsInfos;

    private final LinearLayout moreContainer;

    private final CoordinatorLayout root;

    /**
     * Pending-change bits: 0x1 banner LiveData, 0x2 connected LiveData, 0x4 device, 0x8 status,
     * 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public MotionSensorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MotionSensorBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Two local field ids are reserved, matching the two LiveData sources handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[5]
            , (SwitchCompat) bindings[12]
            , (LinearLayout) bindings[1]
            , (DeviceIconAndStateView) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[18]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (Button) bindings[19]
            , (ImageView) bindings[16]
            , (ProgressBar) bindings[13]
            , (NestedScrollView) bindings[9]
            , (BannerView) bindings[7]
            , (BannerView) bindings[6]
            , (ProgressBar) bindings[20]
            , (ProgressBar) bindings[10]
            );
        this.stateLayout.setTag(null);
        this.contentContainer.setTag(null);
        this.deviceStateView.setTag(null);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.deviceLayout = (LinearLayout) bindings[3];
        this.deviceLayout.setTag(null);
        // The included binding is captured here, not by the base class, and is then registered as
        // a contained child of this binding.
        this.deviceDetailsInfos = (ItemTextBinding) bindings[8];
        setContainedBinding(this.deviceDetailsInfos);
        this.moreContainer = (LinearLayout) bindings[4];
        this.moreContainer.setTag(null);
        this.errorBanner.setTag(null);
        this.warningBanner.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceDetailsInfos.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventsLiveData((LiveData<Banner>) object, fieldId);
            case 1 :
                return onChangeBeNotifiedLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, marks the bit; the connected handler
     * below follows the same rule.
     */
    private boolean onChangeEventsLiveData(LiveData<Banner> EventsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeNotifiedLiveData(LiveData<Boolean> BeNotifiedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 lies in every status-related mask, so a new status re-registers both LiveData
     * sources and re-reads both banners.
     */
    @Override
    public void setStatus(DorbevioViewModel status) {
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x4 matches only mask 0x14; for example, flags 0x4 skip the whole 0x1b block and update
     * just the state icon and the info block.
     */
    @Override
    public void setDevice(MotionSensor device) {
        this.device = device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MotionSensor motionSensor = this.device;
        DorbevioViewModel status = this.status;
        Banner viewModelWarningBanner = null;
        Banner viewModelErrorBanner = null;
        boolean beNotified = false;

        // 0x1b is every bit except 0x4; the device is a plain field already read above, so it
        // needs no lookup here.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Banner> statusEventsLiveData = null;
                if (status != null) {
                    statusEventsLiveData = status.getBannerLiveData();
                }
                // Re-registers slot 0 on the current banner LiveData; a null status yields null
                // here, which drops the previous observer.
                updateLiveDataRegistration(0, statusEventsLiveData);

                if (statusEventsLiveData != null) {
                    // The banner LiveData feeds the warning banner, not the error banner.
                    viewModelWarningBanner = statusEventsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> statusBeNotifiedLiveData = null;
                if (status != null) {
                    statusBeNotifiedLiveData = status.getConnected();
                }
                updateLiveDataRegistration(1, statusBeNotifiedLiveData);

                // A null connected value unboxes to false, which hides the state layout until true
                // arrives.
                beNotified = ViewDataBinding.safeUnbox(statusBeNotifiedLiveData != null ? statusBeNotifiedLiveData.getValue() : null);
            }
            // getBanner is a plain getter and is not observed, so the error banner changes only on
            // setStatus or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0 && status != null) {
                viewModelErrorBanner = status.getBanner();
            }
        }

        if ((0x1aL & dirtyFlags) != 0) {
            VisibilityBindingAdapter.setVisible(this.stateLayout, beNotified);
        }
        // The device feeds both the state icon and the included info block, so both refresh
        // together under one mask.
        if ((0x14L & dirtyFlags) != 0) {
            DeviceStatusIconKt.bindDeviceWithState(this.deviceStateView, motionSensor);
            this.deviceDetailsInfos.setViewModel(motionSensor);
        }
        // Each banner is bound only under the mask that read its value in this pass, so neither is
        // cleared by a null default left by a skipped block.
        if ((dirtyFlags & 0x18L) != 0) {
            BannerBindings.bindBanner(this.errorBanner, viewModelErrorBanner);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BannerBindings.bindBanner(this.warningBanner, viewModelWarningBanner);
        }
        // Runs the included binding last, after it received the device above.
        ViewDataBinding.executeBindingsOn(deviceDetailsInfos);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        if (deviceDetailsInfos.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside every mask, so the next pass refreshes every view; the included
            // binding is invalidated as well.
            mDirtyFlags = 0x10L;
        }
        this.deviceDetailsInfos.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true only for the status and device ids; the casts throw ClassCastException if one
     * of those ids gets a value of the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((DorbevioViewModel) variable);
        } else if (BR.device == variableId) {
            setDevice((MotionSensor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
