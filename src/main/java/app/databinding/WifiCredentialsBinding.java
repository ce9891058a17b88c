/*
 * Binds a WifiSetupViewModel to a Wi-Fi credentials form, enabling the connect button only while
 * the model's canSubmit LiveData holds true; the other views are only held. setViewModel sets bit
 * 0x2, a canSubmit change sets bit 0x1 through onFieldChange, and invalidateAll sets bit 0x4. Any
 * of these triggers the button update in executeBindings. Each pass also registers the current
 * canSubmit LiveData as local field 0, which is how later value changes reach onChangeCanSubmit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.devicesetup.WifiSetupViewModel;

import com.orange.essentials.otb.R;
import com.orange.maison.connectee.BR;

public class WifiCredentialsBinding extends TuyaWifiCredentialsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 14 are found by id, while slot 0 (the root) and slot 1 (the connect button)
        // come from layout tags; the scroll_view id comes from a different R class than the
        // others.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.wifi_credentials_title, 3);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.wifi_ssid_layout, 4);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.wifi_ssid, 5);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.info_icon, 6);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.info_text, 7);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.wifi_password_layout, 8);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.wifi_password, 9);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.find_wifi_password, 10);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.remember_wifi_credentials, 11);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.need_help_button, 12);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.waiting, 13);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.waiting_indicator, 14);
    }

    private long mDirtyFlags = -1L;

    public WifiCredentialsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 15, sIncludes,
                sViewsWithIds));
    }
    /**
     * Local field 0 is the canSubmit LiveData; a change with fieldId 0 sets bit 0x1 so the next
     * pass reads the value again.
     */
    private boolean onChangeCanSubmit(androidx.lifecycle.LiveData<java.lang.Boolean> CanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanSubmit((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WifiSetupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told of the change before the scheduled rebind runs.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiSetupViewModel viewModel = this.viewModel;
        LiveData<java.lang.Boolean> viewModelCanSubmit = null;
        java.lang.Boolean androidxLifecycleLiveDataBooleanViewModelGetValue = null;
        boolean androidxLifecycleLiveDataBooleanViewModelGetValueBoolean0 = false;

        // Mask 0x7 covers all three triggers: a canSubmit change, a new view model, and
        // invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.getCanSubmit();
                }
                // Registration runs on every pass, so replacing the view model moves the
                // observation to the new LiveData; a null LiveData leaves slot 0 with nothing
                // observed.
                updateLiveDataRegistration(0, viewModelCanSubmit);

                // Every null along the way ends as false, so with no view model, no LiveData or no
                // value yet, the button is disabled. For example, a model whose canSubmit holds
                // true enables the button, and a later setValue(false) sets bit 0x1 and disables
                // it on the next pass.
                if (viewModelCanSubmit != null) {
                    // read viewModel.canSubmit.getValue()
                    androidxLifecycleLiveDataBooleanViewModelGetValue = viewModelCanSubmit.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.canSubmit.getValue())
                androidxLifecycleLiveDataBooleanViewModelGetValueBoolean0 = safeUnbox(androidxLifecycleLiveDataBooleanViewModelGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.connectButton.setEnabled(androidxLifecycleLiveDataBooleanViewModelGetValueBoolean0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    private WifiCredentialsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 1 gives the one LiveData slot, which updateLiveDataRegistration and
        // onFieldChange both number 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Only the connect button's tag is cleared here, because it is the only non-root view
        // taken from a tag.
        this.connectButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than the view model's is rejected with false, and no state changes.
        if (BR.viewModel == variableId) {
            setViewModel((WifiSetupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
