/*
 * RecyclerView adapter that lists selectable devices, drawing each row with a view picked through
 * DeviceViewType. A select toggle from a row reaches onSelectionChanged, which resets the device
 * model to its catalog defaults, flips its flag and lets a SelectionTracker clear the previous
 * pick in single-select mode before telling the listener. A tap on a row builds a settings intent
 * through DeviceViewType and hands it to the listener, and a pending flag blocks further launches
 * until the host lifecycle resumes. Each row's tag holds its adapter position so callbacks can
 * find their item, and the context must be a LifecycleOwner.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.automation.rules.DeviceType2
import app.bulb.params.BulbControlType
import app.bulb.params.BulbDefaultValues
import app.bulb.params.DefaultValues
import app.bulb.params.PlugDefaultValues
import app.bulb.params.SensorDefaultValues
import app.bulb.params.ShutterDefaultValues
import app.device.model.BulbDeviceModel
import app.device.model.DeviceModel
import app.device.model.LightSetting
import app.device.model.NotifyDeviceModel
import app.device.model.PlugDeviceModel
import app.device.model.ShutterDeviceModel
import app.ui.util2.ItemRecyclerAdapter
import app.ui.util2.ItemViewHolder
import com.orange.labs.smartfamily.dorbevio.ui.devices.coloredlightbulb.DorbevioColoredLightBulbSettingsActivity
import com.orange.labs.smartfamily.dorbevio.ui.devices.shutter.DorbevioShutterSettingsActivity
import com.orange.labs.smartfamily.dorbevio.ui.devices.smartplug.DorbevioSmartplugSettingsActivity
import com.orange.smartlife.client.device.ColoredLightBulb

class SelectableDevicesAdapter(
    private val context: Context,
    private val listener: DeviceListener,
    allowMultiSelect: Boolean,
    private val defaultState: Map<DeviceType2, DefaultValues>,
    private val allowedSettings: Map<DeviceType2, List<BulbControlType>>
) : ItemRecyclerAdapter<SelectableDevice, DeviceListItemView>(),
    SelectionCallback, DeviceClickListener, SuggestionChoiceListener, DefaultLifecycleObserver {
    private val noOpTracker = NoOpSelectionTracker()
    private val singleTracker = SingleSelectionTracker()
    /**
     * In multi-select mode the no-op tracker leaves items independent, while the single tracker
     * unselects the previous item whenever another one is checked.
     */
    private var tracker: SelectionTracker = if (allowMultiSelect) noOpTracker else singleTracker
    /**
     * Set when a settings screen is launched and cleared in onResume, so only one launch happens
     * per pause/resume cycle.
     */
    private var settingsPending: Boolean = false

    /**
     * The cast throws ClassCastException for a context that is not a LifecycleOwner, and
     * registering the observer is what makes onResume reset settingsPending.
     */
    init {
        (context as LifecycleOwner).lifecycle.addObserver(this)
    }

    /**
     * Resolves the view type with the same rule as getItemViewType, then passes an empty list when
     * no settings are allowed for the type, a possibly null default state and an empty title when
     * the listener has none; it throws IllegalStateException when the type has no settings-capable
     * view type.
     */
    private fun buildSettingsIntent(m: SelectableDevice): Pair<Intent, Int> {
        val b = m.deviceModel
        val d = DeviceViewType.forDevice(b.deviceType, listener.supportsSettings(b.deviceType))
        return d.createSettingsIntent(context, m, allowedSettings[b.deviceType].orEmpty(),
            defaultState[b.deviceType], listener.title.orEmpty())
    }

    /**
     * Overwrites the model's settings with the catalog default values known for its device type
     */
    private fun applyDefaultValues(m: SelectableDevice): DeviceModel {
        val b = m.deviceModel
        // A missing or mismatched default entry sets the field to null instead of keeping the old
        // value, and model classes not matched here are returned unchanged.
        when (b) {
            is PlugDeviceModel -> {
                val u = defaultState[b.deviceType] as? PlugDefaultValues
                b.on = u?.on
            }
            is BulbDeviceModel -> {
                val f = defaultState[b.deviceType] as? BulbDefaultValues
                b.brightness = f?.brightness
                // The lambda only runs when a default colour exists, and it then casts the device
                // to ColoredLightBulb; a bulb without colour support gets a null mode.
                val e = f?.color?.takeIf { (m.device as ColoredLightBulb).supportsColor() }
                    ?.let { LightSetting.ColorSetting(it.hue, it.saturation)}
                b.mode = e
                b.on = f?.on
            }
            is ShutterDeviceModel -> {
                val x = defaultState[b.deviceType] as? ShutterDefaultValues
                b.position = x?.position
            }
            is NotifyDeviceModel -> {
                val w = defaultState[b.deviceType] as? SensorDefaultValues
                b.notify = w?.notify
            }
        }
        return b
    }

    override fun onBindViewHolder(holder: ItemViewHolder<DeviceListItemView>, position: Int) {
        val m = getItem(position)
        val b = holder.view
        // The tag is read back as an Int by every callback to look up the item, so it must be
        // refreshed on each bind as views are recycled.
        b.tag = position
        b.bind(m)
        b.setOnSelectDeviceListener(this)
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): DeviceListItemView {
       // viewType is the ordinal produced by getItemViewType, so fromOrdinal maps it back to the
       // same enum constant.
       return DeviceViewType.fromOrdinal(viewType).createView(parent).also {
           it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
       }
    }

    fun updateDevices(devices: List<SelectableDevice>) {
        // Collects the indexes already flagged as selected; with items 1 and 4 flagged, the single
        // tracker keeps only 1.
        tracker.setSelectedIndexes(ArrayList<Int>().apply {
            devices.forEachIndexed { index, device ->
                if (device.selected) this.add(index)
            }
        })
        replaceItems(devices)
    }

    override fun onChoiceChanged(view: DeviceListItemView, checked: Boolean) {
        // Only forwards the choice to the listener and leaves the model and the tracker untouched.
        val m = getItem(view.tag as Int)
        listener.onDeviceSelected(m, checked)
    }

    override fun onSelectionChanged(view: DeviceListItemView, selected: Boolean) {
        val position = view.tag as Int
        val m = getItem(position)
        // Repeated events carrying the current state are dropped, so defaults are not applied
        // again and the tracker is not told twice.
        if (selected == m.selected) return
        // Defaults are applied on both select and deselect, before the flag changes.
        applyDefaultValues(m)
        m.selected = selected

        notifyItemChanged(position)
        // In single-select mode, with item 2 selected and item 5 now checked, item 2 gets selected
        // = false and is redrawn, and the stored index becomes 5.
        tracker.onItemChecked(position, selected)
        listener.onDeviceStateChanged(m)
    }

    override fun onDeviceSelected(view: DeviceListItemView) {
        // Ignores taps while a settings screen is already on its way, which prevents a double tap
        // from starting two activities.
        if (settingsPending) return
        val position = view.tag as Int
        val m = getItem(position)
        val intent = buildSettingsIntent(m)
        settingsPending = true
        // The second value is the request code chosen by the view type: 1 for bulbs, 2 for plugs
        // and 3 for shutters.
        listener.openSettingsForResult(intent.first, intent.second)
    }

    override fun getItemViewType(position: Int): Int {
        with(getItem(position)) {
            // Types the listener reports as having no settings always map to UNSETTABLE_DEVICE,
            // whatever their device type.
            return DeviceViewType.forDevice(deviceModel.deviceType, listener.supportsSettings(deviceModel.deviceType)).ordinal
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Coming back from the settings screen re-enables taps.
        settingsPending = false
    }

    override fun onCreate(owner: LifecycleOwner) {
        //no-op
    }

    override fun onDestroy(owner: LifecycleOwner) {
        //no-op
    }

    override fun onPause(owner: LifecycleOwner) {
        //no-op
    }

    override fun onStart(owner: LifecycleOwner) {
        //no-op
    }

    override fun onStop(owner: LifecycleOwner) {
        //no-op
    }

    interface SelectionTracker {
        /**
         * Empty default bodies let NoOpSelectionTracker exist without any overrides.
         */
        fun setSelectedIndexes(indexes: List<Int>) {}
        fun onItemChecked(index: Int, checked: Boolean) {}
    }

    /**
     * Declared inner so it can reach getItem and notifyItemChanged on the adapter.
     */
    inner class SingleSelectionTracker : SelectionTracker {
        /**
         * -1 means that no item is selected.
         */
        private var selectedIndex = -1

        override fun setSelectedIndexes(indexes: List<Int>) {
            selectedIndex = indexes.firstOrNull() ?: -1
        }

        override fun onItemChecked(index: Int, checked: Boolean) {
            if (checked) {
                if (selectedIndex != -1) {
                    getItem(selectedIndex).selected = false
                    notifyItemChanged(selectedIndex)
                }
                selectedIndex = index
            } else {
                // Unchecking any index clears the stored selection.
                selectedIndex = -1
            }
        }
    }

    private class NoOpSelectionTracker : SelectionTracker

    interface DeviceListener {
        fun onDeviceSelected(item: SelectableDevice, selected: Boolean)
        fun onDeviceStateChanged(item: SelectableDevice)
        fun openSettingsForResult(intent: Intent, requestCode: Int)
        fun supportsSettings(type: DeviceType2): Boolean
        /**
         * Used as the settings screen title, with null passed on as an empty string.
         */
        val title: String?
    }

    /**
     * supportedTypes lists the device types that map to a constant, and the constant's ordinal
     * serves as the RecyclerView view type.
     */
    enum class DeviceViewType(vararg val supportedTypes: DeviceType2) {
        UNSETTABLE_DEVICE { override fun createView(parent: ViewGroup) = TunnelCardView(parent.context) },
        SETTABLE_PLUG(DeviceType2.SMARTPLUG) {
            override fun createView(parent: ViewGroup) = DeviceSelectionItemView(parent.context)
            override fun createSettingsIntent(context: Context, item: SelectableDevice,
                                              settings: List<BulbControlType>, state: DefaultValues?, title: String): Pair<Intent, Int> {
                val plug = (item.deviceModel as PlugDeviceModel)
                val limits = state as? PlugDefaultValues
                // The plug's current on state wins, then the catalog default, and with neither the
                // call throws.
                return DorbevioSmartplugSettingsActivity.createIntent(
                    context,
                    item.device,
                    plug.on ?: limits?.on ?: throw IllegalStateException("Missing default value in catalog for ON/OFF state"),
                    title
                ) to 2
            }
        },
        SETTABLE_BULB(DeviceType2.COLORED_LIGHT_BULB) {
            override fun createView(parent: ViewGroup) = DeviceSelectionItemView(parent.context)
            override fun createSettingsIntent(context: Context, item: SelectableDevice,
                                              settings: List<BulbControlType>, state: DefaultValues?, title: String): Pair<Intent, Int> {
                val bulb = (item.deviceModel as BulbDeviceModel)
                val limits = state as? BulbDefaultValues
                // On/off is required in the same way, while mode and brightness fall back to
                // catalog defaults and may stay null.
                return DorbevioColoredLightBulbSettingsActivity.createIntent(
                    context,
                    item.device as ColoredLightBulb,
                    settings,
                    bulb.on ?: limits?.on ?: throw IllegalStateException("Missing default value in catalog for ON/OFF state"),
                    bulb.mode
                        ?: limits?.let { it.mapLightState(item.device as ColoredLightBulb) },
                    bulb.brightness ?: limits?.brightness,
                    title
                ) to 1
            }
        },
        SETTABLE_SHUTTER(DeviceType2.SHUTTER, DeviceType2.AWNING) {
            override fun createView(parent: ViewGroup) = DeviceSelectionItemView(parent.context)
            override fun createSettingsIntent(context: Context, item: SelectableDevice,
                                              settings: List<BulbControlType>, state: DefaultValues?, title: String): Pair<Intent, Int> {
                val shutter = (item.deviceModel as ShutterDeviceModel)
                val limits = state as? ShutterDefaultValues
                // The shutter position prefers the model value, then the catalog default, and
                // throws when both are missing.
                return DorbevioShutterSettingsActivity.createIntent(
                    context,
                    item.device,
                    shutter.position
                        ?: limits?.position
                        ?: throw IllegalStateException("Missing default value in catalog for shutter state (OPEN/CLOSED/MY)"),
                    title
                ) to 3
            }
        },
        /**
         * Sensors have no settings intent, so a tap on one whose type the listener reports as
         * settable throws from the base method.
         */
        NOTIFYING_DOOR_SENSOR(DeviceType2.DOOR_WINDOW_SENSOR) {
            override fun createView(parent: ViewGroup) = SwitchItemView(parent.context)
        },
        NOTIFYING_MOTION_SENSOR(DeviceType2.MOTION_SENSOR) {
            override fun createView(parent: ViewGroup) = SwitchItemView(parent.context)
        };

        abstract fun createView(parent: ViewGroup): DeviceListItemView

        open fun createSettingsIntent(context: Context, item: SelectableDevice,
                                      settings: List<BulbControlType>, state: DefaultValues?, title: String): Pair<Intent, Int> {
            throw IllegalStateException("No settings activity for ${item.deviceModel::class.java.simpleName}")
        }

        companion object {
            fun fromOrdinal(index: Int) = values()[index]
            /**
             * Picks the first constant whose supportedTypes holds the type, for example AWNING
             * with settings maps to SETTABLE_SHUTTER; UNSETTABLE_DEVICE lists no types, so it is
             * reached only through the else branch.
             */
            fun forDevice(type: DeviceType2, supportsSettings: Boolean) = if (supportsSettings) {
                values().firstOrNull { type in it.supportedTypes }
                    ?: throw IllegalStateException("Missing a registered view type for $type to access its settings")
            } else {
                UNSETTABLE_DEVICE
            }
        }
    }
}
