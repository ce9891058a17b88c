/*
 * Binds a switch-test screen to a SwitchTestViewModel by observing three LiveData values: a title
 * resource id, a switch state and an explanation resource id. Each LiveData has a local field slot
 * (0 title, 1 state, 2 explanation) and a dirty bit (0x1, 0x2, 0x4). setViewModel sets 0x8 and
 * invalidateAll sets 0x10. executeBindings re-reads, re-registers and applies only the LiveData
 * whose own bit, the view-model bit or the full bit is pending, so a change to one LiveData
 * updates only its own view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.orange.maison.connectee.BR;

public class PlugStateBinding extends DeviceInstallTestSwitchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the continue button is found by id, into slot 4; slots 1 to 3 are tagged views.
        sViewsWithIds.put(com.orange.maison.connectee.R.id.continue_button, 4);
    }


    public PlugStateBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two texts, the close image button and the continue button.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private PlugStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData; updateLiveDataRegistration and
        // onFieldChange must use the same slot numbers.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so a full invalidation recomputes
                // all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setViewModel(@Nullable app.install.SwitchTestViewModel ViewModel) {
        // Storing the model and setting 0x8 makes the next bind fetch fresh LiveData from it and
        // move the observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These cases must match the registration order in executeBindings: 0 title, 1
                // state, 2 explanation.
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeState((androidx.lifecycle.LiveData<com.orange.smartlife.client.device.SwitchableState>) object, fieldId);
            case 2 :
                return onChangeTemperature((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTitleLiveData, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(androidx.lifecycle.LiveData<com.orange.smartlife.client.device.SwitchableState> ViewModelStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, the explanation LiveData, and sets bit 0x4.
     */
    private boolean onChangeTemperature(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelExplanationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so changes posted during binding schedule another
            // pass.
            mDirtyFlags = 0;
        }
        boolean ViewModelState = false;
        int javaLangStringViewModelTemperatureTemperatureJavaLangObjectNull = 0;
        androidx.lifecycle.LiveData<com.orange.smartlife.client.device.SwitchableState> ViewModelStateLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> androidxLifecycleLiveDataJavaLangIntegerViewModelGetTitleLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTemperature = null;
        com.orange.smartlife.client.device.SwitchableState ViewModelStateGetValueViewModelStateONViewModelStateBooleanFalse = null;
        java.lang.Integer ViewModelTemperatureGetValueJavaLangObjectNullGetValueUnboxInt0 = null;
        int ViewModelTitleLiveDataGetValueUnboxInt0 = 0;
        app.install.SwitchTestViewModel ViewModel = mViewModel;

        // 0x1f is the union of all five bits, so the reads are skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = title 0x1 + view model 0x8 + full 0x10, so a new model or an invalidation
            // also re-reads the title.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read ViewModel.titleLiveData
                    androidxLifecycleLiveDataJavaLangIntegerViewModelGetTitleLiveData = null;
                    if (ViewModel != null) {
                        // read ViewModel.titleLiveData
                        androidxLifecycleLiveDataJavaLangIntegerViewModelGetTitleLiveData = ViewModel.getTitleLiveData();
                    }
                    // Re-registering moves the slot 0 observer from any previous LiveData to this
                    // one; a null argument drops it.
                    updateLiveDataRegistration(0, androidxLifecycleLiveDataJavaLangIntegerViewModelGetTitleLiveData);


                    if (androidxLifecycleLiveDataJavaLangIntegerViewModelGetTitleLiveData != null) {
                        // read ViewModel.titleLiveData.getValue()
                        ViewModelTitleLiveDataGetValueUnboxInt0 = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataJavaLangIntegerViewModelGetTitleLiveData.getValue());
                    }
            }
            // 0x1a = state 0x2 + view model 0x8 + full 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read ViewModel.stateLiveData
                    ViewModelStateLiveData = null;
                    if (ViewModel != null) {
                        // read ViewModel.stateLiveData
                        ViewModelStateLiveData = ViewModel.getStateLiveData();
                    }
                    // Slot 1 observes the state LiveData so an ON/OFF change sets 0x2 and rebinds
                    // only the close button.
                    updateLiveDataRegistration(1, ViewModelStateLiveData);


                    // A null LiveData or a null value compares unequal to ON, so the result is
                    // false.
                    if (ViewModelStateLiveData != null) {
                        // read ViewModel.stateLiveData.getValue()
                        ViewModelStateGetValueViewModelStateONViewModelStateBooleanFalse = ViewModelStateLiveData.getValue();
                    }


                    // read (ViewModel.stateLiveData.getValue()) == (SwitchableState.ON)
                    ViewModelState = (ViewModelStateGetValueViewModelStateONViewModelStateBooleanFalse) == (com.orange.smartlife.client.device.SwitchableState.ON);
            }
            // 0x1c = explanation 0x4 + view model 0x8 + full 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read ViewModel.explanationLiveData
                    ViewModelTemperature = null;
                    if (ViewModel != null) {
                        // read ViewModel.explanationLiveData
                        ViewModelTemperature = ViewModel.getExplanationLiveData();
                    }
                    // Slot 2 observes the explanation LiveData; a null LiveData removes the
                    // observer.
                    updateLiveDataRegistration(2, ViewModelTemperature);


                    // A null value here is unboxed to 0 below.
                    if (ViewModelTemperature != null) {
                        // read ViewModel.explanationLiveData.getValue()
                        ViewModelTemperatureGetValueJavaLangObjectNullGetValueUnboxInt0 = ViewModelTemperature.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.explanationLiveData.getValue())
                    javaLangStringViewModelTemperatureTemperatureJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelTemperatureGetValueJavaLangObjectNullGetValueUnboxInt0);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Selected mirrors the switch: ON gives true, while OFF or a missing value gives
            // false.
            this.closeButton.setSelected(ViewModelState);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setText(int) treats the value as a string resource id.
            this.title.setText(ViewModelTitleLiveDataGetValueUnboxInt0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The subtitle uses the same resource-id overload as the title.
            this.subtitle.setText(javaLangStringViewModelTemperatureTemperatureJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false without changing state.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.install.SwitchTestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
