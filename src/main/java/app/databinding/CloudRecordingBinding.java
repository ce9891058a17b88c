/*
 * Two-way binds a switch to the model's ready2 flag. setModel raises bit 1 and schedules a rebind.
 * executeBindings pushes getReady2 into the switch whenever bit 1 or bit 2 is set. On an
 * invalidation pass (bit 2) it also attaches mCheckedListener, which writes the switch's checked
 * state back through setReady2. The constructor triggers an invalidation, so the listener is in
 * place from creation on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.dlink.DlinkInstallViewModel;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;

public class CloudRecordingBinding extends DlinkCloudActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 3 to 9. Slot 0 is the root, and slots 1 and 2 come from layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_cloud_recording, 3);
        sViewsWithIds.put(R.id.cloud_activation_title, 4);
        sViewsWithIds.put(R.id.cloud_activation_body, 5);
        sViewsWithIds.put(R.id.activate_cloud_recording_text, 6);
        sViewsWithIds.put(R.id.activate_cloud_recording_help, 7);
        sViewsWithIds.put(R.id.button_group, 8);
        sViewsWithIds.put(R.id.finish_button, 9);
    }

    @NonNull
    private final RelativeLayout mRoot;
    /**
     * Runs when the switch's checked state changes. It reads isChecked and, if a model is set,
     * stores the value. A toggle made before setModel is dropped.
     */
    private InverseBindingListener mCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.ready2
            boolean callbackArg_0 = toggleSwitch.isChecked();
            DlinkInstallViewModel model = CloudRecordingBinding.this.mModel;

            final boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setReady2((callbackArg_0));
            }
        }
    };
    /**
     * Bit 1 means the model changed and bit 2 means a full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 2.
     */
    private long mDirtyFlags = -1L;

    public CloudRecordingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable DlinkInstallViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DlinkInstallViewModel model = this.mModel;
        boolean modelReady2 = false;

        // read model.ready2
        final boolean modelJavaLangObjectNull = (model) != (null);
        // Mask 3 covers a model change or an invalidation. With a null model, ready2 stays false
        // and the switch is shown unchecked.
        if ((dirtyFlags & 3L) != 0L && modelJavaLangObjectNull) {

            modelReady2 = model.getReady2();
        }
        if ((dirtyFlags & 3L) != 0L) {

            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, modelReady2);
        }
        // Attaches the listener only on an invalidation pass. A plain model change reuses the
        // listener already installed. No ordinary change listener is passed.
        if ((dirtyFlags & 2L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, mCheckedListener);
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

    private CloudRecordingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Casts slots into the superclass fields in its parameter order. The switch is slot 2 and
        // the content layout is slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (SwitchCompat) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[9]
                , (android.widget.ImageView) bindings[3]
        );
        this.toggleSwitch.setTag(null);
        this.contentLayout.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // The first pass sets the switch from a null model and attaches the inverse listener.
        invalidateAll();
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                boolean variableSet = true;
                // Only the model variable id is accepted. Any other id returns false.
                if (BR.model == variableId) {
                        setModel((DlinkInstallViewModel) variable);
                } else {
                        variableSet = false;
                }
                return variableSet;
        }
}
