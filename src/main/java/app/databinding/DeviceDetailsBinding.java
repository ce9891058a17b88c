/*
 * Binds a layout to a DeviceViewModel. The view model's device goes to the icon view and to an
 * included ItemTextBinding, and a Boolean LiveData from getState drives a CheckBox. setViewModel
 * raises bit 0x4. An emission from the registered LiveData raises 0x2 through onFieldChange.
 * invalidateAll raises 0x8 and also invalidates the included binding. executeBindings copies and
 * clears the flags, chooses its work by mask, and ends by running the child's pending pass.
 * hasPendingBindings and setLifecycleOwner also reach into the child, so parent and child stay in
 * step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceDetailsBinding extends app.databinding.SmartPlugSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The layout included inside slot 2 (the container) becomes the child binding in slot 5.
        // The 8 given here matches the array length passed to mapBindings.
        sIncludes.setIncludes(2, 
            new String[] {"device_details_infos"},
            new int[] {5},
            new int[] {com.orange.maison.connectee.R.layout.device_details_infos});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.maison.connectee.R.id.separator, 4);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.barrier, 6);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.ok_dorbevio_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeviceDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields. onFieldChange treats id 0 as the included binding and
        // id 1 as the state LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[1]
            , (app.databinding.ItemTextBinding) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            );
        this.container.setTag(null);
        this.deviceIconAndState.setTag(null);
        // Links the included binding to this one as its parent.
        setContainedBinding(this.deviceState);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.enabledCheckBox.setTag(null);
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
        // A pending change in the child alone is enough to report pending work.
        if (deviceState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 appears in every mask executeBindings checks, so a full invalidate re-applies
            // every view.
            mDirtyFlags = 8L;
        }
        // The child is invalidated too, because its views are refreshed only through
        // executeBindingsOn at the end of this binding's pass.
        deviceState.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it registers is observed with the same
        // lifecycle.
        deviceState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable app.dashboard.viewmodel.DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDetailsInfos((app.databinding.ItemTextBinding) object, fieldId);
            case 1 :
                return onChangeStatus((app.devices.ValidatedLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceDetailsInfos(app.databinding.ItemTextBinding ViewModel, int fieldId) {
        // Only field id 0, the whole-object change, marks the binding dirty. Any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(app.devices.ValidatedLiveData<java.lang.Boolean> ViewModel, int fieldId) {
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
        app.device3.DeviceItem deviceStateViewModel = null;
        app.dashboard.viewmodel.DeviceViewModel ViewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatus = false;
        java.lang.Boolean ViewModelStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStatus = null;

        // 0xe is the state, viewModel and full-invalidate bits. The LiveData is re-read on any of
        // them, but the device only on 0xc. Example: an emission alone gives flags 0x2, so only
        // the checkbox is updated. The icon and the child keep their last device, since 0x2 & 0xc
        // is 0.
        if ((dirtyFlags & 0xeL) != 0) {

                if ((dirtyFlags & 0xcL) != 0 && ViewModel != null) {
                    // read viewModel.getDevice()
                    deviceStateViewModel = ViewModel.getDevice();
                }

                if (ViewModel != null) {
                    // read viewModel.getStatus()
                    ViewModelStatus = ViewModel.getState();
                }
                // Registering the current LiveData moves the observer when the view model has
                // changed, and removes it when the view model is null.
                updateLiveDataRegistration(1, ViewModelStatus);


                if (ViewModelStatus != null) {
                    // read viewModel.getStatus().getValue()
                    ViewModelStatusGetValue = ViewModelStatus.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getStatus().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatus = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelStatusGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            devices.ui.DeviceStatusIconKt.bindDeviceWithState(this.deviceIconAndState, deviceStateViewModel);
            // The device goes to the child here, and executeBindingsOn at the end lets the child
            // apply it in the same pass.
            this.deviceState.setViewModel(deviceStateViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelStatus);
        }
        // Runs after this binding's own views so that the child sees the device set above.
        executeBindingsOn(deviceState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceState
        flag 1 (0x2L): viewModel.getStatus()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; the view model reaches this class only through
        // setViewModel.
        return false;
    }
}
