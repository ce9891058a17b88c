/*
 * Feeds device items into a list and picks a row view per device type. getItemViewType turns each
 * item's device type into the ordinal of a DeviceViewType constant. createItemView turns that
 * ordinal back into the constant and builds its view, and onBindViewHolder passes the item to that
 * view's bind. The two ends agree only through the enum's declaration order, and each device type
 * must map to a view that can bind its items.
 */
package app.devices.ui

import android.content.Context
import android.view.ViewGroup
import app.dashboard.camera.DLinkCameraCard
import app.dashboard.camera.DeepLinkCameraCard
import app.dashboard.MotionSensorCard
import dashboard.cards.WaterLeakSensorView
import app.device.shutter.ShutterView
import app.device3.DeviceItem
import app.doorsensor.DoorSensorView
import app.lightbulb.ui.ColoredLightBulbView
import app.ui.util2.ItemRecyclerAdapter
import app.ui.util2.ItemViewHolder
import app.peltetix.PelteTixTile
import app.weather.WeatherStationView
import com.orange.smartlife.client.device.DeviceType
import devices.awning.ui.AwningItemView
import thermostat.ThermostatView
import smartplug.SmartplugView

internal class DevicesAdapter(private val context: Context) : ItemRecyclerAdapter<DeviceItem, DeviceItemView<*>>() {
    override fun onBindViewHolder(holder: ItemViewHolder<DeviceItemView<*>>, position: Int) {
        // bind on DeviceItemView casts the item to the view's own type, which holds because
        // getItemViewType chose this view from the same item's device type.
        holder.view.bind(getItem(position))
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): DeviceItemView<*> {
        // viewType is an ordinal produced by getItemViewType; for example SHUTTER, the ninth
        // constant, arrives as 8 and creates a ShutterView.
        val view = DeviceViewType.values()[viewType].createView(context)
        // Rows fill the list's width and take their height from their content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun getItemViewType(position: Int): Int {
        // Any device type without its own case is shown with the door sensor row.
        return when (getItem(position).deviceType) {
            DeviceType.SMARTPLUG -> DeviceViewType.SMARTPLUG.ordinal
            DeviceType.MOTION_SENSOR -> DeviceViewType.MOTION_SENSOR.ordinal
            DeviceType.DOOR_WINDOW_SENSOR -> DeviceViewType.DOOR_SENSOR.ordinal
            DeviceType.WATER_LEAK_SENSOR -> DeviceViewType.WATER_LEAK_SENSOR.ordinal
            DeviceType.COLORED_LIGHT_BULB -> DeviceViewType.COLORED_LIGHT_BULB.ordinal
            DeviceType.DEEP_LINK_CAMERA -> DeviceViewType.DEEP_LINK_CAMERA.ordinal
            DeviceType.THERMOSTAT -> DeviceViewType.THERMOSTAT.ordinal
            DeviceType.WEATHER_STATION -> DeviceViewType.WEATHER_STATION.ordinal
            DeviceType.SHUTTER -> DeviceViewType.SHUTTER.ordinal
            DeviceType.AWNING -> DeviceViewType.AWNING.ordinal
            DeviceType.WALL_SWITCH -> DeviceViewType.WALL_SWITCH.ordinal
            DeviceType.CAMERA -> DeviceViewType.CAMERA.ordinal
            else -> DeviceViewType.DOOR_SENSOR.ordinal
        }
    }

    /**
     * Each constant builds the row view for one device type; its ordinal serves as the adapter's
     * view type number.
     */
    internal enum class DeviceViewType {
        SMARTPLUG {
            override fun createView(context: Context): SmartplugView {
                return SmartplugView(context)
            }
        },
        MOTION_SENSOR {
            override fun createView(context: Context): MotionSensorCard {
                // The fully qualified name refers to the same MotionSensorCard class imported
                // above.
                return app.dashboard.MotionSensorCard(context)
            }
        },
        DOOR_SENSOR {
            override fun createView(context: Context): DoorSensorView {
                return DoorSensorView(context)
            }
        },
        WATER_LEAK_SENSOR {
            override fun createView(context: Context): WaterLeakSensorView {
                return WaterLeakSensorView(context)
            }
        },
        DEEP_LINK_CAMERA {
            override fun createView(context: Context): DeepLinkCameraCard {
                return DeepLinkCameraCard(context)
            }
        },
        COLORED_LIGHT_BULB {
            override fun createView(context: Context): ColoredLightBulbView {
                return ColoredLightBulbView(context)
            }
        },
        THERMOSTAT {
            override fun createView(context: Context): ThermostatView {
                return ThermostatView(context)
            }
        },
        WEATHER_STATION {
            override fun createView(context: Context): WeatherStationView {
                return WeatherStationView(context)
            }
        },
        SHUTTER {
            override fun createView(context: Context): ShutterView {
                return ShutterView(context)
            }
        },
        AWNING {
            override fun createView(context: Context): AwningItemView {
                return AwningItemView(context)
            }
        },
        WALL_SWITCH {
            override fun createView(context: Context): PelteTixTile {
                return PelteTixTile(context)
            }
        },
        CAMERA {
            override fun createView(context: Context): DLinkCameraCard {
                return DLinkCameraCard(context)
            }
        };

        /**
         * Each override narrows the return type to its concrete view, so all of those views extend
         * DeviceItemView.
         */
        abstract fun createView(context: Context): app.devices.ui.DeviceItemView<*>
    }
}
