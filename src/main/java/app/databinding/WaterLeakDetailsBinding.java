/*
 * Binds a layout to a DorbevioViewModel and a WaterLeakSensor. The sensor drives the device icon
 * and an included ItemTextBinding. The view model drives the top container's visibility, from a
 * connected LiveData, and two banners: one from a direct getter and one from a banner LiveData.
 * Each source has its own bit: 0x1 and 0x2 come from the two LiveData through onFieldChange, 0x4
 * from setDevice, 0x8 from setViewModel and 0x10 from invalidateAll. executeBindings copies and
 * clears the flags, reads only what the set bits need, and applies each view under its own mask,
 * so a single change touches only the views that depend on it. The child binding shares
 * invalidation, pending state and lifecycle owner with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.orange.maison.connectee.BR;

public class WaterLeakDetailsBinding extends app.databinding.WaterLeakSensorDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The layout included inside slot 2 (detailsContainer) becomes the child binding in slot
        // 7. The array length is 19, covering slots 0 to 18.
        sIncludes.setIncludes(2, 
            new String[] {"device_details_infos"},
            new int[] {7},
            new int[] {com.orange.maison.connectee.R.layout.device_details_infos});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.maison.connectee.R.id.waiting_indicator, 8);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.content_container, 9);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.device_layout, 10);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.progress_bar, 11);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.error_placeholder, 12);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.events_empty_holder, 13);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.no_event_leak_illus, 14);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.events_holder, 15);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.event_list, 16);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.events_see_more_button, 17);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.waiting_events_indicator, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout detailsContainer;
    @NonNull
    private final android.widget.LinearLayout eventsContainer;
    /**
     * This child is not one of the observed local fields. It is kept in step only through
     * setContainedBinding, invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindingsOn.
     */
    @Nullable
    private final ItemTextBinding detailsInfos;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollContainer;

    public WaterLeakDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WaterLeakDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: id 0 for the banner LiveData and id 1 for the
        // connected LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (com.orange.labs.smartfamily.devices.common.ui.BannerView) bindings[6]
            , (com.orange.labs.smartfamily.devices.common.ui.BannerView) bindings[5]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.topContainer.setTag(null);
        this.deviceIconAndState.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.detailsContainer = (android.widget.LinearLayout) bindings[2];
        this.detailsContainer.setTag(null);
        this.detailsInfos = (ItemTextBinding) bindings[7];
        // Links the included binding to this one as its parent.
        setContainedBinding(this.detailsInfos);
        this.eventsContainer = (android.widget.LinearLayout) bindings[3];
        this.eventsContainer.setTag(null);
        this.topBanner.setTag(null);
        this.bottomBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailsInfos.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 (0x10) is the full-invalidate bit. It is part of every mask executeBindings
            // checks, so all views are re-applied.
            mDirtyFlags = 16L;
        }
        detailsInfos.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so any LiveData it registers is observed with the same
        // lifecycle.
        detailsInfos.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable device.details.DorbevioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1a and 0x18 masks, so a new view model re-reads both LiveData
            // and the direct banner. It leaves the sensor views alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.orange.smartlife.client.device.WaterLeakSensor Sensor) {
        this.mDevice = Sensor;
        synchronized(this) {
            // 0x4 is checked only by the 0x14 mask. Example: setDevice alone gives flags 0x4,
            // which skips the whole read block (0x4 & 0x1b is 0) and updates only the icon and the
            // child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusData((androidx.lifecycle.LiveData<devices.ui.Banner>) object, fieldId);
            case 1 :
                return onChangeEnabledData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusData(androidx.lifecycle.LiveData<devices.ui.Banner> ViewModel, int fieldId) {
        // Only field id 0, the whole-object change, raises the bit. Other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> enabledData = null;
        androidx.lifecycle.LiveData<devices.ui.Banner> statusData = null;
        com.orange.smartlife.client.device.WaterLeakSensor sensor = mDevice;
        devices.ui.Banner statusDataGetValue = null;
        devices.ui.Banner viewModelGetBanner = null;
        java.lang.Boolean enabledDataGetValue = null;
        device.details.DorbevioViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledDataGetValue = false;

        // 0x1b is every bit except the sensor bit; the sensor needs no reads from the view model.
        if ((dirtyFlags & 0x1bL) != 0) {



                // 0x19 covers the banner LiveData, the view model and full invalidation. An
                // emission from the connected LiveData alone (0x2) does not re-read this one.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getBannerLiveData()
                        statusData = viewModel.getBannerLiveData();
                    }
                    // Registering the current LiveData moves the observer to a new view model's
                    // LiveData, and removes it when the view model is null.
                    updateLiveDataRegistration(0, statusData);


                    if (statusData != null) {
                        // read viewModel.getBannerLiveData().getValue()
                        statusDataGetValue = statusData.getValue();
                    }
                }
                // 0x1a covers the connected LiveData, the view model and full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getConnected()
                        enabledData = viewModel.getConnected();
                    }
                    // The binding library observes a registered LiveData only while a lifecycle
                    // owner is set, so setLifecycleOwner must be called for these updates to
                    // arrive.
                    updateLiveDataRegistration(1, enabledData);


                    // read viewModel.getConnected().getValue()
                    enabledDataGetValue = enabledData != null ? enabledData.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getConnected().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxEnabledDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(enabledDataGetValue);
                }
                // The direct banner is not a LiveData, so it changes only when the view model is
                // replaced or everything is invalidated.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                        // read viewModel.getBanner()
                        viewModelGetBanner = viewModel.getBanner();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model, or a LiveData with no value yet, gives false through safeUnbox.
            // What false means for visibility is up to the adapter.
            app.ui.binding.VisibilityBindingAdapter.setVisibility(this.topContainer, androidxDatabindingViewDataBindingSafeUnboxEnabledDataGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            devices.ui.DeviceStatusIconKt.bindDeviceWithState(this.deviceIconAndState, sensor);
            // The sensor goes to the child here, and executeBindingsOn at the end lets the child
            // apply it in this same pass.
            this.detailsInfos.setViewModel(sensor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // viewModelGetBanner stays null when there is no view model, and null is passed to the
            // adapter as it is.
            devices.ui.BannerBindings.bindBanner(this.topBanner, viewModelGetBanner);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: a banner LiveData emission alone gives flags 0x1, so only this banner is
            // re-bound; 0x1 & 0x18 is 0, so the top banner keeps its last value.
            devices.ui.BannerBindings.bindBanner(this.bottomBanner, statusDataGetValue);
        }
        // Runs after this binding's own views so the child sees the sensor set above.
        executeBindingsOn(detailsInfos);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getBannerLiveData()
        flag 1 (0x2L): viewModel.getConnected()
        flag 2 (0x4L): sensor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException; any id other than these two returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((device.details.DorbevioViewModel) variable);
        } else if (BR.device == variableId) {
            setDevice((com.orange.smartlife.client.device.WaterLeakSensor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
