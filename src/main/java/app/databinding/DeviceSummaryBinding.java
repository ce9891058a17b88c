/*
 * Binds a device list item to a DeviceItem view model. The title shows the installation pin, the
 * icon reflects the item, and the subtitle shows the installation code, with its visibility flag
 * true only when that code is non-null. setViewModel stores the item and sets 0x1, while
 * invalidateAll sets 0x2. executeBindings reads the pin and code once whenever either bit is set
 * and applies them through binding adapters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.orange.maison.connectee.BR;

public class DeviceSummaryBinding extends GroupDetailsItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * All four views carry binding tags, so no id table is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;


    public DeviceSummaryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, icon, title and subtitle.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private DeviceSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the view model is a plain variable, not an observable, so changes
        // arrive only through setViewModel.
        super(bindingComponent, root, 0
            , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; 0x1 belongs to the view model.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable app.device3.DeviceItem ViewModel) {
        // The field is written before the dirty bit, and executeBindings reads mViewModel after
        // taking the flags, so that pass sees the new item.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding, then schedules a rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.device3.DeviceItem ViewModel = mViewModel;
        java.lang.String viewModelInstallationCode = null;
        boolean javaLangObjectNullJavaLangBooleanFalseViewModelGetInstallationCodeBooleanTrue = false;
        java.lang.String viewModelInstallationPin = null;

        // Mask 0x3 covers both the view-model bit and the full-invalidation bit, so either one
        // recomputes the values.
        if ((dirtyFlags & 0x3L) != 0) {





                // A null item leaves pin and code null, so both texts are set to null and the
                // subtitle visibility flag is false.
                if (ViewModel != null) {
                    // read ViewModel.installationPin
                    viewModelInstallationPin = ViewModel.getInstallationPin();
                    // read ViewModel.installationCode
                    viewModelInstallationCode = ViewModel.getInstallationCode();
                }


                // read (ViewModel.installationCode) != (null)
                javaLangObjectNullJavaLangBooleanFalseViewModelGetInstallationCodeBooleanTrue = (viewModelInstallationCode) != (null);
        }
        // Example: a code of "A1" gives subtitle "A1" with a true visibility flag; a null code
        // gives an empty subtitle and false.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon adapter receives the whole item, including null.
            devices.ui.DeviceIconViewKt.bindDeviceIcon(this.icon, ViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelInstallationPin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelInstallationCode);
            app.ui.binding.VisibilityBindingAdapter.setVisible(this.subtitle, javaLangObjectNullJavaLangBooleanFalseViewModelGetInstallationCodeBooleanTrue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only viewModel is recognized; passing another type for that id makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.device3.DeviceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
