/*
 * Binds a device object and a details view model to a device screen with two banners, a configure
 * button, a device icon and an included info layout. The setters and the two LiveData observers
 * each set their own dirty bit. executeBindings takes the bits and re-reads only the values behind
 * them; it re-registers the LiveData observers when the view model may have changed, then updates
 * the matching views. The included binding is kept in step through setContainedBinding,
 * setLifecycleOwner, invalidateAll and hasPendingBindings, and its own bindings run at the end of
 * every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.PelteTix;

import device.details.DorbevioViewModel;
import devices.ui.Banner;
import devices.ui.BannerBindings;
import devices.ui.DeviceStatusIconKt;

public class PelteTixBinding extends ActivityPelteTixDetailsBinding  {

    /**
     * Uses 20 slots: the layout in slot 3 holds one included layout, which is placed in slot 9,
     * and slots 10 to 19 are filled from the id table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(20);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(3, new String[]{"device_details_infos"}, new int[]{9},
                new int[]{R.layout.device_details_infos});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollview, 10);
        viewsWithIds.put(R.id.device_layout, 11);
        viewsWithIds.put(R.id.error_placeholder, 12);
        viewsWithIds.put(R.id.wall_switch_configuration_view, 13);
        viewsWithIds.put(R.id.wall_switch_not_configured_image, 14);
        viewsWithIds.put(R.id.wall_switch_not_configured_text, 15);
        viewsWithIds.put(R.id.deploy_progress, 16);
        viewsWithIds.put(R.id.wall_switch_config_container, 17);
        viewsWithIds.put(R.id.waiting_indicator, 18);
        viewsWithIds.put(R.id.deploy_error, 19);
    }
    
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    private final LinearLayout statusLayout2;
    private final app.databinding.ItemTextBinding deviceDetailsInfos;

    public PelteTixBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }
    private PelteTixBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks: local id 0 for the banner
        // LiveData and local id 1 for the connected LiveData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[16]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.orange.labs.smartfamily.devices.common.ui.BannerView) bindings[7]
            , (com.orange.labs.smartfamily.devices.common.ui.BannerView) bindings[6]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        this.rootLayout.setTag(null);
        this.configureButton.setTag(null);
        this.contentContainer.setTag(null);
        this.statusLayout.setTag(null);
        this.deviceIconView.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Slot 3 is the parent of the included layout; it is kept here because the base class does
        // not receive it.
        this.statusLayout2 = (android.widget.LinearLayout) bindings[3];
        this.statusLayout2.setTag(null);
        this.deviceDetailsInfos = (app.databinding.ItemTextBinding) bindings[9];
        // Marks the included binding as contained by this one, which the base class uses when the
        // child asks for a rebind.
        setContainedBinding(deviceDetailsInfos);
        this.topBanner.setTag(null);
        this.bottomBanner.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeStatusLiveData(LiveData<Banner> StatusLiveData, int fieldId) {
        // Only a whole-value change (field id 0) sets bit 0x1 and reports true; any other id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;

            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(LiveData<Boolean> LoadingLiveData, int fieldId) {
        // Follows the same rule for the connected LiveData, which owns bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;

            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // The local ids match the registration slots in executeBindings: slot 0 feeds case 0 and
        // slot 1 feeds case 1. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusLiveData(
            (LiveData<Banner>) object, fieldId);
            case 1 :
                return onChangeLoadingLiveData(
            (LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes its LiveData with the same lifecycle
        // owner.
        this.deviceDetailsInfos.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDetails(DorbevioViewModel Details) {
        this.details = Details;
        synchronized(this) {
            // details owns bit 0x8, which falls inside the 0x19, 0x1a and 0x18 masks. A new view
            // model therefore re-reads both LiveData, re-registers their observers and rebinds the
            // top banner.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setDevice(PelteTix PelteTix) {
        this.device = PelteTix;
        synchronized(this) {
            // device owns bit 0x4, which only the 0x14 mask uses: the button, the icon and the
            // included view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are bound when pelteTix or details is null: disabled button, hidden
        // root, and null banners.
        boolean pelteTixConnected = false;
        PelteTix pelteTix = this.device;
        DorbevioViewModel details = this.details;
        boolean migrate = false;
        Banner displayBanner = null;
        LiveData<Banner> statusLiveData = null;
        LiveData<Boolean> loadingLiveData = null;
        Banner banner = null;

        // 0x14 is pelteTix (0x4) or a full invalidation (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
                    if (pelteTix != null) {
                        pelteTixConnected = pelteTix.isConnected();
                    }
        }
        // 0x1b is bannerLiveData, connected, details or full (0x1|0x2|0x8|0x10). A change to
        // pelteTix alone skips every details lookup.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (details != null) {
                        statusLiveData = details.getBannerLiveData();
                    }
                    // Re-registering on each qualifying pass moves the observer to the current
                    // view model's LiveData; passing null when details is null leaves slot 0 with
                    // no observer.
                    updateLiveDataRegistration(0, statusLiveData);

                    if (statusLiveData != null) {
                        displayBanner = statusLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (details != null) {
                        loadingLiveData = details.getConnected();
                    }
                    updateLiveDataRegistration(1, loadingLiveData);

                    // safeUnbox maps a missing LiveData or a null value to false.
                    migrate = androidx.databinding.ViewDataBinding.safeUnbox(
                            loadingLiveData != null ? loadingLiveData.getValue() : null);
            }
            // Only the view model bit or a full rebind re-reads the plain getBanner value, so
            // LiveData events alone never refresh the top banner.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (details != null) {
                        banner = details.getBanner();
                    }
            }
        }
        // Example: the connected LiveData emits, onChangeLoadingLiveData sets 0x2, and the pass
        // runs with flags 0x2. Mask 0x1a matches while 0x14, 0x18 and 0x19 do not, so only
        // rootLayout visibility changes.
        if ((dirtyFlags & 0x1aL) != 0) {
            app.ui.binding.VisibilityBindingAdapter.setVisible(this.rootLayout, migrate);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.configureButton.setEnabled(pelteTixConnected);
            DeviceStatusIconKt.bindDeviceWithState(this.deviceIconView, pelteTix);
            // The device object itself is handed to the included binding as its view model.
            this.deviceDetailsInfos.setViewModel(pelteTix);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BannerBindings.bindBanner(this.topBanner, banner);
        }
        // The bottom banner shows the LiveData value, while the top banner shows the plain
        // getBanner value.
        if ((dirtyFlags & 0x19L) != 0) {
            BannerBindings.bindBanner(this.bottomBanner, displayBanner);
        }
        // Runs the included layout's pending bindings on every pass, whether or not any bit here
        // was set.
        ViewDataBinding.executeBindingsOn(this.deviceDetailsInfos);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so this returns true while either
        // binding has dirty flags.
        if (deviceDetailsInfos.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 lies in every mask, so the next pass rebinds all views. The included
            // binding keeps its own flags and is invalidated separately.
            mDirtyFlags = 0x10L;
        }
        deviceDetailsInfos.invalidateAll();
        requestRebind();
    }

    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details.bannerLiveData
        flag 1 (0x2L): details.connected
        flag 2 (0x4L): pelteTix
        flag 3 (0x8L): details
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.details == variableId) {
            setDetails((DorbevioViewModel) variable);
        } else if (BR.device == variableId) {
            setDevice((PelteTix) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
