/*
 * Shows a device item's configuration warning in the title and subtitle views of a layout with
 * several roots. When the warning status is NOT_CONFIGURED, both texts come from string resources
 * and the subtitle is visible. Otherwise the title shows the installation pin and the subtitle
 * shows the installation code, visible only when the code is non-null. setModel raises bit 1 and
 * invalidateAll raises bit 2. executeBindings derives branch bits from these to decide which model
 * getters it calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.VisibilityBindingAdapter;
import app.device3.DeviceItem;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.DeviceWarningStatus;

public class ConfigurationWarningBinding extends TitleSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 means the model changed and bit 2 means a full invalidation. Higher bits are branch
     * markers that exist only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ConfigurationWarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable DeviceItem Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DeviceItem model = this.mModel;
        boolean visibleStr = false;
        boolean isNotConfiguredModel = false;
        String goToText = null;
        String installCode = null;
        boolean visibleInstallCode = false;
        // A null model counts as configured, so the pin and code branch is taken and both values
        // stay null.
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
                isNotConfiguredModel = model.getWarningStatus() == DeviceWarningStatus.NOT_CONFIGURED;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isNotConfiguredModel) {
                    // The NOT_CONFIGURED branch raises 8, 32 and 128, which are never tested
                    // below, so that pass reads neither the pin nor the code. The other branch
                    // raises 4, 16 and 64.
                    dirtyFlags |= 8L | 32L | 128L;
                } else {
                    dirtyFlags |= 4L | 16L | 64L;
                }
            }
        }
        // 80 is 16 or 64, so the installation code is read only on the configured branch.
        if ((dirtyFlags & 80L) != 0L) {
            if (model != null) {
                @Nullable
                String modelInstallationCode = model.getInstallationCode();
                installCode = modelInstallationCode;
            }

            // read !(model.installationCode == null)
            final boolean modelInstallationCodeNull = (installCode) == (null);
            // For example, a code of "A1" gives true and a null code gives false. The result feeds
            // only the subtitle visibility.
            visibleInstallCode = (dirtyFlags & 64L) != 0L && !modelInstallationCodeNull;
        }

        if ((dirtyFlags & 4L) != 0L) {
            if (model != null) {
                goToText = model.getInstallationPin();
            }
        }

        // Trace for NOT_CONFIGURED: the title and subtitle get resource strings and the subtitle
        // is visible. For any other status with a null code: the title shows the pin and the
        // subtitle is hidden with null text.
        if ((dirtyFlags & 3L) != 0L) {

            // read model.warningStatus == DeviceWarningStatus.NOT_CONFIGURED ? title.resources.getString(R.string.configuration_aborted_object_not_configurated) : model.installationPin
            goToText = ((isNotConfiguredModel) ? title.getResources().getString(R.string.configuration_aborted_object_not_configurated) : goToText);
            // read model.warningStatus == DeviceWarningStatus.NOT_CONFIGURED ? subtitle.resources.getString(R.string.configuration_aborted_please_finish_configuration) : model.installationCode
            installCode = ((isNotConfiguredModel) ? subtitle.getResources().getString(R.string.configuration_aborted_please_finish_configuration) : installCode);
            // read model.warningStatus == DeviceWarningStatus.NOT_CONFIGURED ? true : !(model.installationCode == null)
            visibleStr = ((isNotConfiguredModel) ? true : visibleInstallCode);
        }
        if ((dirtyFlags & 3L) != 0L) {

            TextViewBindingAdapter.setText(this.title, goToText);
            VisibilityBindingAdapter.setVisible(this.subtitle, visibleStr);
            TextViewBindingAdapter.setText(this.subtitle, installCode);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private ConfigurationWarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // The superclass receives the first root. Slots 0 and 1 are the title and subtitle, both
        // found by their layout tags.
        super(bindingComponent, roots[0], 0
                , (android.widget.TextView) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Tags every root, not only the first, so each root is tied to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model variable id is accepted. Any other id returns false.
        if (BR.model == variableId) {
            setModel((DeviceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
