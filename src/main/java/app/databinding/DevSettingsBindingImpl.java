/*
 * Wires the developer settings layout to its base binding. A static table maps each view id to a
 * slot index, mapBindings fills a 39-slot array from the inflated tree, and the private
 * constructor hands those views to the superclass, cast to their widget types. No variables or
 * observable fields are bound, so the dirty-flag methods only track whether the single pending
 * rebind has run: construction and invalidateAll mark it dirty, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class DevSettingsBindingImpl extends AdvancedSettingsBinding {

    /**
     * There are no included layouts, so mapBindings resolves every slot from the view tree itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table shared by all instances; slot 0 is left for the root, so the ids use slots
     * 1 through 38.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dev_settings, 1);
        sViewsWithIds.put(R.id.user_profile, 2);
        sViewsWithIds.put(R.id.switch_mock, 3);
        sViewsWithIds.put(R.id.test_slideshow_mode, 4);
        sViewsWithIds.put(R.id.switch_bypass_didomi, 5);
        sViewsWithIds.put(R.id.switch_mock_randomness, 6);
        sViewsWithIds.put(R.id.switch_mock_dashboard_refresh_failure, 7);
        sViewsWithIds.put(R.id.mock_camera_group, 8);
        sViewsWithIds.put(R.id.switch_camera_bosch, 9);
        sViewsWithIds.put(R.id.switch_camera_dlink, 10);
        sViewsWithIds.put(R.id.switch_camera_dlink_lite, 11);
        sViewsWithIds.put(R.id.switch_camera_logitech_circle, 12);
        sViewsWithIds.put(R.id.switch_camera_dordatix, 13);
        sViewsWithIds.put(R.id.update_version, 14);
        sViewsWithIds.put(R.id.switch_filter_devices, 15);
        sViewsWithIds.put(R.id.filtered_devices_types, 16);
        sViewsWithIds.put(R.id.show_plugs, 17);
        sViewsWithIds.put(R.id.show_light_bulbs, 18);
        sViewsWithIds.put(R.id.show_motion_sensors, 19);
        sViewsWithIds.put(R.id.show_door_sensors, 20);
        sViewsWithIds.put(R.id.show_thermostats, 21);
        sViewsWithIds.put(R.id.show_wall_switches, 22);
        sViewsWithIds.put(R.id.show_shutters, 23);
        sViewsWithIds.put(R.id.show_awnings, 24);
        sViewsWithIds.put(R.id.show_cameras, 25);
        sViewsWithIds.put(R.id.mock_smartuses, 26);
        sViewsWithIds.put(R.id.switch_1min_duration, 27);
        sViewsWithIds.put(R.id.third_party_group, 28);
        sViewsWithIds.put(R.id.number_of_third_party_discovered_devices, 29);
        sViewsWithIds.put(R.id.dlink_cloud_group, 30);
        sViewsWithIds.put(R.id.dlink_cloud_not_activated, 31);
        sViewsWithIds.put(R.id.dlink_cloud_max_cameras_reached, 32);
        sViewsWithIds.put(R.id.dlink_cloud_activation_failed, 33);
        sViewsWithIds.put(R.id.number_of_video_records, 34);
        sViewsWithIds.put(R.id.video_stream_not_available, 35);
        sViewsWithIds.put(R.id.tuya_one_step_group, 36);
        sViewsWithIds.put(R.id.tuya_device_pairing_should_fail, 37);
        sViewsWithIds.put(R.id.mock_livebox_wifi_info, 38);
    }
    // views
    private final ScrollView rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DevSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 39 must cover the highest index in the table, 38, plus the root at slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments go in the superclass's parameter order, not slot order. For example,
     * R.id.dev_settings maps to 1, so bindings[1] is cast to LinearLayout and passed first.
     * R.id.update_version maps to 14, so bindings[14] is passed near the end as a Spinner.
     * Swapping two entries would hand a view to the wrong field or fail the cast.
     */
    private DevSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Spinner) bindings[38]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.Spinner) bindings[34]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[35]
            );
        // Slot 0 holds the root view, which mapBindings places there apart from the id table
        // entries.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then attaches this binding to the
        // root view, so the binding can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
