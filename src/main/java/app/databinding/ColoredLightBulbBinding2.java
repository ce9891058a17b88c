/*
 * Binds a colored light bulb view model to the bulb details screen: the device state icon,
 * settings panel visibility, an on/off checkbox and an included device-info block. Setting the
 * view model, or a change in any of three observed LiveData values, ORs a bit into mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views whose inputs changed. The lifecycle owner is forwarded to the included
 * info binding, and each pass ends by running that included binding too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.orange.labs.smartfamily.devices.coloredlightbulb.common.BulbSettingsView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.ColoredLightBulb;

import app.devices.ValidatedLiveData;
import app.lightbulb.ColoredLightBulbViewModel;
import app.ui.binding.VisibilityBindingAdapter;
import devices.ui.DeviceStatusIconKt;

public class ColoredLightBulbBinding2 extends ColoredBulbSettingsBinding {

    /**
     * Slot 3 (the device layout) includes device_details_infos, whose binding is stored in slot 6
     * of the ten-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * These views are located by id rather than by binding tag and go to slots 7, 8 and 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[]{"device_details_infos"}, new int[]{6}, new int[]{R.layout.device_details_infos});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.device_layout, 8);
        sViewsWithIds.put(R.id.ok_dorbevio_button, 9);
    }

    // views
    private final ConstraintLayout root;

    private final LinearLayout deviceLayout;

    /**
     * Pending-change bits: 0x1 included info, 0x2 bulb state, 0x4 color support, 0x8 color flag,
     * 0x10 view model, 0x20 full invalidation. Starts with every bit set, then is replaced by 0x20
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ColoredLightBulbBinding2(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once to fill ten slots: 0 is the root, 1–5 tagged views, 6 the
        // included binding, 7–9 views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ColoredLightBulbBinding2(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Four local field ids are reserved, matching cases 0–3 in onFieldChange.
        super(bindingComponent, root, 4
            , (BulbSettingsView) bindings[5]
            , (LinearLayout) bindings[1]
            , (DeviceIconAndStateView) bindings[2]
            , (ItemTextBinding) bindings[6]
            , (LinearLayout) bindings[8]
            , (Button) bindings[9]
            , (ScrollView) bindings[7]
            , (CheckBox) bindings[4]
            );
        // The binding tags used to find these views are cleared once the views are captured.
        this.bulbSettingsView.setTag(null);
        this.contentLayout.setTag(null);
        this.deviceStateView.setTag(null);
        setContainedBinding(this.deviceInfo);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.deviceLayout = (LinearLayout) bindings[3];
        this.deviceLayout.setTag(null);
        this.enableCheckBox.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Forwards the owner so the included info binding observes its LiveData under the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId identifies the source (0 info, 1 bulb state, 2 color support, 3 color flag);
     * returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((ItemTextBinding) object, fieldId);
            case 1 :
                return onChangeBulbLiveData((LiveData<ColoredLightBulb>) object, fieldId);
            case 2 :
                return onChangeEnabledLiveData((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeObservableFlag((ValidatedLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(ItemTextBinding Info, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the bit; any other property id
        // returns false and schedules nothing. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBulbLiveData(LiveData<ColoredLightBulb> BulbLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(LiveData<Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableFlag(ValidatedLiveData<Boolean> ObservableFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 lies inside every mask in executeBindings, so a new view model makes the next pass
     * re-read every value and re-register all three LiveData sources.
     */
    @Override
    public void setSettings(ColoredLightBulbViewModel settings) {
        this.settings = settings;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change flagged during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ColoredLightBulbViewModel settings = this.settings;
        ColoredLightBulb settingsBulbValue = null;
        boolean settingsEnableValue = false;
        ColoredLightBulb settingsBulb = null;
        boolean settingsIsSupported = false;
        boolean settingsObservableFlagValue = false;

        // 0x3e is every bit except 0x1, so a change in the included info block alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x32 means bulb state, view model or invalidation; for example, flags 0x4 (only
            // color support changed) skip this block and leave the state icon untouched.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<ColoredLightBulb> settingsBulbLiveData = null;
                if (settings != null) {
                    settingsBulbLiveData = settings.getBulbState();
                }
                // Re-registers slot 1 on the current LiveData; a null LiveData, as with a null
                // model, drops the previous observer.
                updateLiveDataRegistration(1, settingsBulbLiveData);

                if (settingsBulbLiveData != null) {
                    settingsBulbValue = settingsBulbLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> settingsEnableLiveData = null;
                if (settings != null) {
                    settingsEnableLiveData = settings.getColorSupported();
                }
                updateLiveDataRegistration(2, settingsEnableLiveData);

                // safeUnbox maps a null value to false, so the settings panel stays hidden until
                // color support is known.
                settingsEnableValue = ViewDataBinding.safeUnbox(settingsEnableLiveData != null ? settingsEnableLiveData.getValue() : null);
            }
            // These plain getters are not observed, so the bulb and on/off support refresh only on
            // setSettings or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0 && settings != null) {
                settingsBulb = settings.getBulb();
                settingsIsSupported = settings.isOnOffSupported();
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ValidatedLiveData<Boolean> settingsObservableFlag = null;
                if (settings != null) {
                    settingsObservableFlag = settings.isColor();
                }
                updateLiveDataRegistration(3, settingsObservableFlag);

                settingsObservableFlagValue = ViewDataBinding.safeUnbox(settingsObservableFlag != null ? (Boolean) settingsObservableFlag.getValue() : null);
            }
        }

        // Each view is updated under the same mask that read its input, so it never receives the
        // false or null default of a skipped block.
        if ((dirtyFlags & 0x34L) != 0) {
            VisibilityBindingAdapter.setVisible(this.bulbSettingsView, settingsEnableValue);
        }
        if ((0x32L & dirtyFlags) != 0) {
            DeviceStatusIconKt.bindDeviceWithState(this.deviceStateView, settingsBulbValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.deviceInfo.setViewModel(settingsBulb);
            // With a null model, isOnOffSupported is never called, the value stays false, and the
            // checkbox is hidden.
            VisibilityBindingAdapter.setVisible(this.enableCheckBox, settingsIsSupported);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableCheckBox, settingsObservableFlagValue);
        }
        // Runs the included info binding in this same pass, after its view model was set above.
        ViewDataBinding.executeBindingsOn(deviceInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers waiting for bindings
        // account for both.
        if (deviceInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x20 alone falls inside every mask, so every view is
            // refreshed, and the included binding is invalidated separately.
            mDirtyFlags = 0x20L;
        }
        this.deviceInfo.invalidateAll();
        requestRebind();
    }

    /**
     * No variable id is routed here, so this returns false for every id; the view model arrives
     * only through setSettings.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
