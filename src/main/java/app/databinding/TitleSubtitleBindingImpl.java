/*
 * Binds a DeviceItem to a title and a subtitle TextView in a layout with several root views, so it
 * is built from a View array and tags every root. setViewModel stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings then puts the installation code in the title, shows the
 * title only when that code is non-null, and puts the installation pin in the subtitle. Neither
 * view has an id mapping: both come from the two slots mapBindings fills over the roots, with slot
 * 1 passed first and slot 0 second.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.device3.DeviceItem;
import app.ui.binding.VisibilityBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.orange.maison.connectee.BR;

public class TitleSubtitleBindingImpl extends ItemTextBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;
    public TitleSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots, one per bound text view, filled by scanning every root in the array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, includes, viewIds));
    }
    private TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is the single root the superclass keeps, while setRootTag below receives all
        // the roots.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[1]
            , (TextView) bindings[0]
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Every root gets this binding as its tag, so the binding can be found from any of the
        // layout's top-level views.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; bit 0x1 is set by setViewModel.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DeviceItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified at once, but the views update only when the requested rebind
        // runs.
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
        // The flags are copied and cleared under the lock, so a setViewModel during this pass sets
        // a new bit and schedules another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean modelIsInstallationPinNonNull = false;
        String modelInstallationCodeResolvedTitleSubtitleModelInstallationCodeJavaLangObjectNull = null;
        String modelInstallationCodeResolvedTitleSubtitleModelInstallationPinJavaLangObjectNull = null;
        DeviceItem model = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null: the title is hidden and the subtitle
                // is cleared.
                if (model != null) {
                    // read TitleSubtitle.model.installationPin
                    modelInstallationCodeResolvedTitleSubtitleModelInstallationPinJavaLangObjectNull = model.getInstallationPin();
                    // read TitleSubtitle.model.installationCode
                    modelInstallationCodeResolvedTitleSubtitleModelInstallationCodeJavaLangObjectNull = model.getInstallationCode();
                }

                // read TitleSubtitle.model.installationCode != null
                modelIsInstallationPinNonNull = (modelInstallationCodeResolvedTitleSubtitleModelInstallationCodeJavaLangObjectNull) != (null);
        }
        // Example: a set code with a null pin gives a visible title showing the code and an empty
        // subtitle. A null code hides the title whatever the pin is.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.title, modelInstallationCodeResolvedTitleSubtitleModelInstallationCodeJavaLangObjectNull);
                VisibilityBindingAdapter.setVisible(this.title, modelIsInstallationPinNonNull);
                TextViewBindingAdapter.setText(this.subtitle, modelInstallationCodeResolvedTitleSubtitleModelInstallationPinJavaLangObjectNull);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value that is not a DeviceItem throws ClassCastException here. Null is accepted
            // and empties the views on the next rebind.
            setViewModel((DeviceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
