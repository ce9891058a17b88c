/*
 * Binds the shutter detail screen. It observes a banner LiveData and a connected LiveData from the
 * view model, reads a plain banner from the view model, and pushes an Awning into the device icon
 * and an included text binding. Setters and LiveData callbacks OR their dirty bits under the lock,
 * and invalidateAll forces everything and cascades to the included binding. executeBindings
 * recomputes only the values whose masks meet the pending bits, then executes the included binding
 * last. The included binding shares this binding's lifecycle owner so its own LiveData can be
 * observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.orange.maison.connectee.BR;

/**
 * Binds an Awning and a DorbevioViewModel to the shutter detail views. Dirty bits: 0x1 banner
 * LiveData, 0x2 connected LiveData, 0x4 view model, 0x8 awning, 0x10 full invalidation.
 */
public class ShutterDetailsBinding extends AwningDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover the root, the tagged views, the included layout and the id-mapped
        // controls.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The info layout is included inside view 2, and its binding is placed in slot 7.
        includes.setIncludes(2,
            new String[] {"device_details_infos"},
            new int[] {7},
            new int[] {com.orange.maison.connectee.R.layout.device_details_infos});
        // Ids map the controls to slots 8 to 19; slots 0 to 6 are tagged views and slot 7 is the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.maison.connectee.R.id.waiting_indicator, 8);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.content_container, 9);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.device_layout, 10);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.progress_bar, 11);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.error_placeholder, 12);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.controlPanel, 13);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.my_button, 14);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.stop_button, 15);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.open_button, 16);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.close_button, 17);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.shutter_slider, 18);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.shutterAccessibilitySeekBar, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The included info binding, taken from slot 7 and given the awning as its view model.
     */
    @NonNull
    private final ItemTextBinding mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;


    public ShutterDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, sViewsWithIds));
    }
    private ShutterDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the banner LiveData and slot 1 for the connected LiveData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.SeekBar) bindings[19]
            , (com.orange.labs.smartfamily.devices.lorvivik.details.ShutterSliderView) bindings[18]
            , (com.orange.labs.smartfamily.devices.common.ui.BannerView) bindings[6]
            , (com.orange.labs.smartfamily.devices.common.ui.BannerView) bindings[5]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.topLayout.setTag(null);
        this.iconView.setTag(null);
        // The views in slots 0, 2 and 3 and the include in slot 7 are not superclass parameters,
        // so this class holds them itself.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView1 = (ItemTextBinding) bindings[7];
        // Registers the included ItemTextBinding so it is bound as part of this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.topBanner.setTag(null);
        this.bottomBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Together with the cascade below, the full bit 0x10 makes every value and the
                // included binding recompute.
                mDirtyFlags = 0x10L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included binding counts as pending for this one too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, which observes its own LiveData against
        // it.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable device.details.DorbevioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of every LiveData mask and of the plain-banner mask, so a new model
            // re-fetches all three sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setAwning(@Nullable com.orange.smartlife.client.device.Awning Awning) {
        this.mAwning = Awning;
        synchronized(this) {
            // 0x8 is used only by the 0x18 block, so a new awning updates the icon and the
            // included binding without touching the banners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the banner LiveData and slot 1 the connected LiveData, matching the
                // registration calls in executeBindings.
                return onChangeDetailsData((androidx.lifecycle.LiveData<devices.ui.Banner>) object, fieldId);
            case 1 :
                return onChangeBusy((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsData(androidx.lifecycle.LiveData<devices.ui.Banner> ViewModelBannerLiveData, int fieldId) {
        // Only whole-value changes, field id 0, as LiveData delivers them, set bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusy(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConnected, int fieldId) {
        // A connected change sets 0x2, which only the visibility block reads.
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
        boolean viewModelConnectedGetValueViewModelConnectedBooleanFalse = false;
        com.orange.smartlife.client.device.Awning awning = mAwning;
        androidx.lifecycle.LiveData<devices.ui.Banner> ViewModelBannerLiveData = null;
        devices.ui.Banner ViewModelBannerLiveDataViewModelBannerLiveDataGetValue = null;
        devices.ui.Banner ViewModelBanner = null;
        device.details.DorbevioViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConnected = null;
        java.lang.Boolean ViewModelConnectedGetValue = null;

        // 0x17 covers every bit except the awning bit, which needs no view-model read.
        if ((dirtyFlags & 0x17L) != 0) {



                // 0x15 = banner LiveData 0x1 + view model 0x4 + full 0x10.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read ViewModel.bannerLiveData
                        ViewModelBannerLiveData = null;
                        if (ViewModel != null) {
                            // read ViewModel.bannerLiveData
                            ViewModelBannerLiveData = ViewModel.getBannerLiveData();
                        }
                        // Moves the slot 0 observer to the current banner LiveData, or removes it
                        // when that is null.
                        updateLiveDataRegistration(0, ViewModelBannerLiveData);


                        if (ViewModelBannerLiveData != null) {
                            // read ViewModel.bannerLiveData.getValue()
                            ViewModelBannerLiveDataViewModelBannerLiveDataGetValue = ViewModelBannerLiveData.getValue();
                        }
                }
                // 0x16 = connected 0x2 + view model 0x4 + full 0x10.
                if ((dirtyFlags & 0x16L) != 0) {


                        // read ViewModel.connected
                        ViewModelConnected = null;
                        if (ViewModel != null) {
                            // read ViewModel.connected
                            ViewModelConnected = ViewModel.getConnected();
                        }
                        updateLiveDataRegistration(1, ViewModelConnected);


                        // A null LiveData or a null value leaves the flag false after safeUnbox.
                        if (ViewModelConnected != null) {
                            // read ViewModel.connected.getValue()
                            ViewModelConnectedGetValue = ViewModelConnected.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.connected.getValue())
                        viewModelConnectedGetValueViewModelConnectedBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelConnectedGetValue);
                }
                // 0x14 = view model + full only; the plain banner is not observable, so only a new
                // model or an invalidation re-reads it.
                if ((dirtyFlags & 0x14L) != 0) {



                        // read ViewModel.banner
                        ViewModelBanner = null;
                        if (ViewModel != null) {
                            // read ViewModel.banner
                            ViewModelBanner = ViewModel.getBanner();
                        }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The top banner gets the plain banner value, while the bottom banner gets the
            // LiveData value.
            devices.ui.BannerBindings.bindBanner(this.topBanner, ViewModelBanner);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            devices.ui.BannerBindings.bindBanner(this.bottomBanner, ViewModelBannerLiveDataViewModelBannerLiveDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // 0x18 = awning 0x8 + full 0x10. For example, setAwning alone sets 0x8, so this block
            // runs while the banner and visibility blocks are skipped.
            devices.ui.DeviceStatusIconKt.bindDeviceWithState(this.iconView, awning);
            // The included binding receives the awning as its view model.
            this.mboundView1.setViewModel(awning);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // topLayout gets a true visibility flag only when connected holds true; false or a
            // missing value gives false.
            app.ui.binding.VisibilityBindingAdapter.setVisible(this.topLayout, viewModelConnectedGetValueViewModelConnectedBooleanFalse);
        }
        // Runs after the included binding's variable is set, so it binds the new awning in the
        // same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variables are accepted; an unknown id returns false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((device.details.DorbevioViewModel) variable);
        } else if (BR.awning == variableId) {
            setAwning((com.orange.smartlife.client.device.Awning) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
