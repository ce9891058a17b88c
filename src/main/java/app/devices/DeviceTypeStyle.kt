/*
 * Holds the drawable, label and colour for each supported DeviceType2 in a fixed table, and find
 * looks a type up in it. Unlike the deployment-status styles there is no fallback: a type missing
 * from the table makes find throw IllegalArgumentException. Adding a DeviceType2 value therefore
 * needs a matching entry here before any screen styles it.
 */
package app.devices

import app.automation.rules.DeviceType2
import com.orange.maison.connectee.R

/**
 * Styling for [DeviceType2]
 */
class DeviceTypeStyle private constructor(val drawableRes: Int,
                                          val textRes: Int,
                                          val colorRes : Int= R.color.brand_white) {
    /**
     * The constructor is private, so instances can only be made here. The table therefore holds
     * every style that exists.
     */
    companion object {

        /**
         * The table lists nine types. WALL_SWITCH passes no colour, so it gets the default
         * brand_white: find(DeviceType2.WALL_SWITCH).colorRes is R.color.brand_white, while the
         * others use a brand background colour.
         */
        private val styles: HashMap<DeviceType2, DeviceTypeStyle> =
                hashMapOf(

                        DeviceType2.COLORED_LIGHT_BULB      to DeviceTypeStyle(R.drawable.ic_device_usage_bulb,
                                R.string.device_type_colored_light_bulb,
                                R.color.brand_background_yellow),
                        DeviceType2.SMARTPLUG               to DeviceTypeStyle(R.drawable.ic_device_usage_electrical_outlet,
                                R.string.device_type_smartplug,
                                R.color.brand_background_blue),
                        DeviceType2.MOTION_SENSOR           to DeviceTypeStyle(R.drawable.ic_device_usage_motion_sensor,
                                R.string.device_type_motionsensor,
                                R.color.brand_background_pink),
                        DeviceType2.DOOR_WINDOW_SENSOR      to DeviceTypeStyle(R.drawable.ic_device_usage_door,
                                R.string.device_type_doorsensor,
                                R.color.brand_background_purple),
                        DeviceType2.THERMOSTAT              to DeviceTypeStyle(R.drawable.ic_thermostat,
                                R.string.device_type_thermostat,
                                R.color.brand_background_green),
                        DeviceType2.SHUTTER                 to DeviceTypeStyle(R.drawable.ic_device_shutter,
                                R.string.device_type_shutter,
                                R.color.brand_background_yellow),
                        DeviceType2.AWNING                  to DeviceTypeStyle(R.drawable.ic_device_awning,
                                R.string.device_type_awning,
                                R.color.brand_background_blue),
                        DeviceType2.WALL_SWITCH             to DeviceTypeStyle(R.drawable.ic_device_wall_switch,
                                R.string.device_type_wall_switches),
                        DeviceType2.CAMERA                  to DeviceTypeStyle(R.drawable.ic_camera,
                                R.string.device_type_camera,
                                R.color.brand_background_pink)
                )

        /**
         * Find the layout/colour/text to use for a [DeviceType2]
         *
         * @throws IllegalArgumentException if the type is not supported
         */
        fun find(deviceType: DeviceType2): DeviceTypeStyle = styles[deviceType]
                ?: throw IllegalArgumentException("Unknown deviceType : '$deviceType'")
    }
}
