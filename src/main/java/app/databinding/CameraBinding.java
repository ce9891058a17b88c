/*
 * Binds a Camera to a device-detail layout that also holds an included disconnected-message
 * layout. setCamera stores the camera, raises dirty bit 1 and schedules a rebind. executeBindings
 * then copies the camera's connection state, installation pin and privacy flag into the name text,
 * the visibility of two layouts, the status icon and the power switch. Bit 4, raised by
 * invalidateAll, also fills the included binding's title and message from string resources. Each
 * pass ends by running the included binding's own pending bindings, and views are located once at
 * construction by mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VisibilityBindingAdapter;
import devices.ui.DeviceStatusIconKt;
import devices.ui.PowerSwitchBindings;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.Camera;
import com.orange.smartlife.client.device.SwitchableState;

public class CameraBinding extends CameraDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 24 slots: 0 is the root, 1 to 6 are tagged views, 7 holds the
        // included layout's binding, and 8 to 23 are views found through sViewsWithIds. The
        // include sits inside the view at slot 4, and its binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(4
                , new String[]{"disconnected_object_message"}
                , new int[]{7}
                , new int[]{R.layout.disconnected_object_message});
        // Maps each view id to the slot that mapBindings fills for it. The constructor casts these
        // slots into superclass fields but never clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waiting_indicator, 8);
        sViewsWithIds.put(R.id.content_container, 9);
        sViewsWithIds.put(R.id.device_layout, 10);
        sViewsWithIds.put(R.id.camera_title, 11);
        sViewsWithIds.put(R.id.command_in_progress, 12);
        sViewsWithIds.put(R.id.media_player, 13);
        sViewsWithIds.put(R.id.audioButton, 14);
        sViewsWithIds.put(R.id.back_to_live_button, 15);
        sViewsWithIds.put(R.id.records_loading_error_text, 16);
        sViewsWithIds.put(R.id.record_list, 17);
        sViewsWithIds.put(R.id.no_video_record_image, 18);
        sViewsWithIds.put(R.id.no_video_record_text, 19);
        sViewsWithIds.put(R.id.cloud_recording_view, 20);
        sViewsWithIds.put(R.id.cloud_recording_label, 21);
        sViewsWithIds.put(R.id.cloud_recording_help, 22);
        sViewsWithIds.put(R.id.cloud_recording_switch, 23);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final DisconnectedObjectMessageBinding mDisconnectedBinding;
    /**
     * Bit 1 means the camera changed and bit 4 means a full invalidation. The field starts at -1
     * (all bits set), and the constructor's invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public CameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle as this one.
        mDisconnectedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCamera(@Nullable Camera Camera) {
        // The field is written before the flag is raised, so a rebind that runs right after reads
        // the new camera. The flag update is synchronized because executeBindings reads and clears
        // the flags under the same lock.
        this.mCamera = Camera;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass raises fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // camera.connected
        boolean cameraConnected = false;
        Camera camera = this.mCamera;
        // camera.privacy
        Boolean cameraPrivacy = null;
        // camera.name
        String cameraName = null;
        // !camera.connected
        boolean cameraNotConnected;
        // camera.privacy ? SwitchableState.OFF : SwitchableState.ON
        SwitchableState isCameraPrivacySwitchable;

        // Mask 5 is the camera bit (1) or the invalidation bit (4). With a null camera, connected
        // stays false, name stays null and privacy stays null. The switch then gets ON, the events
        // layout is shown and the motion layout is hidden.
        if ((dirtyFlags & 5L) != 0L) {
            if (camera != null) {
                cameraConnected = camera.isConnected();
                cameraName = camera.getInstallationPin();
                cameraPrivacy = camera.getPrivacy();
            }
            cameraNotConnected = !cameraConnected;
            // safeUnbox turns a null privacy into false.
            boolean isCameraPrivacy = ViewDataBinding.safeUnbox(cameraPrivacy);
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= isCameraPrivacy ? 16L : 8L;
            }
            // A privacy value of true gives OFF. A value of false or null gives ON.
            isCameraPrivacySwitchable = ((isCameraPrivacy) ? SwitchableState.OFF : SwitchableState.ON);
        } else {
            // When neither bit is set, these defaults are never used, because the mask-5 block
            // below is skipped too.
            isCameraPrivacySwitchable = null;
            cameraNotConnected = false;
        }
        if ((dirtyFlags & 5L) != 0L) {

            TextViewBindingAdapter.setText(this.nameText, cameraName);
            VisibilityBindingAdapter.setVisible(this.motionLayout, cameraConnected);
            DeviceStatusIconKt.bindDeviceWithState(this.deviceIcon, camera);
            VisibilityBindingAdapter.setVisible(this.eventsLayout, cameraNotConnected);
            PowerSwitchBindings.bindPowerSwitch(this.powerSwitch, camera, isCameraPrivacySwitchable);
        }
        // Runs only on full invalidation, because the two strings come from resources and do not
        // depend on the camera.
        if ((dirtyFlags & 4L) != 0L) {

            this.mDisconnectedBinding.setMessage(getRoot().getResources().getString(R.string.camera_disconnected_message));
            this.mDisconnectedBinding.setTitle(getRoot().getResources().getString(R.string.camera_disconnected_title));
        }
        // Runs after the title and message are set, so the included views pick them up in this
        // same pass.
        executeBindingsOn(mDisconnectedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or the included binding still has
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mDisconnectedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 only. Mask 5 contains bit 4, so camera-dependent views are rebound as
            // well.
            mDirtyFlags = 4L;
        }
        // Invalidates the included binding too, so its views are refreshed along with this one.
        mDisconnectedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Casts each slot to the view type of the matching superclass field, in the superclass's
     * parameter order. Slots 1 to 6 come from layout tags and slots 8 to 23 come from the id
     * table.
     */
    private CameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[14]
                , (android.widget.Button) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[6]
                , (SwitchCompat) bindings[23]
                , (android.widget.RelativeLayout) bindings[20]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[1]
                , (ConstraintLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (com.orange.labs.smartfamily.video.MCLiveAndVideoPlayer) bindings[13]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (RecyclerView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView) bindings[3]
                , (android.widget.ProgressBar) bindings[8]
        );
        // Clears the tags that marked these views for binding. Views found by id are not in this
        // list.
        this.nameText.setTag(null);
        this.controlsLayout.setTag(null);
        this.motionLayout.setTag(null);
        this.deviceIcon.setTag(null);
        this.eventsLayout.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDisconnectedBinding = (DisconnectedObjectMessageBinding) bindings[7];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mDisconnectedBinding);
        this.powerSwitch.setTag(null);
        setRootTag(root);
        // The first invalidation raises bit 4 and requests the first rebind. That rebind binds a
        // null camera and fills the disconnected texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the camera variable id is accepted. Any other id returns false, so the caller knows
        // this binding does not hold that variable.
        if (BR.camera == variableId) {
            setCamera((Camera) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
