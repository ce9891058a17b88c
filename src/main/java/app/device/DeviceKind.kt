/*
 * Classifies devices into fine-grained kinds, each carrying its broad DeviceType, a private key
 * exposed as the route, and a reporting label. fromDevice dispatches on the runtime class of a
 * device. Plugs are refined by vendor group, bulbs by vendor group and colour support, and
 * deep-link cameras by their app. Every other device falls back to fromDeviceType, which picks the
 * first declared constant of that type, so the order of the constants decides that fallback.
 */
package app.device

import app.analytics.ReportingProperty
import app.analytics.Routable
import app.device3.DeviceItem
import com.orange.smartlife.client.device.CameraApp
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.DeepLinkCamera
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.Smartplug

/**
 * Several constants share one DeviceType, so deviceType alone never identifies a kind; only the
 * key and the label differ between them.
 */
enum class DeviceKind(val deviceType : DeviceType, private val key : String, val label : ReportingProperty) : Routable {
    SMARTPLUG(DeviceType.SMARTPLUG, "smart_plug", ReportingProperty.DEVICE_SMART_PLUG),
    HUE_SMARTPLUG(DeviceType.SMARTPLUG, "hue_plug", ReportingProperty.DEVICE_HUE_PLUG),
    TUYA_SMARTPLUG(DeviceType.SMARTPLUG, "tuya_plug", ReportingProperty.DEVICE_TUYA_PLUG),
    /**
     * Declared before every other COLORED_LIGHT_BULB constant, so
     * fromDeviceType(COLORED_LIGHT_BULB) returns TUYA_LIGHTBULB; moving constants changes that
     * fallback.
     */
    TUYA_LIGHTBULB(DeviceType.COLORED_LIGHT_BULB, "tuya_bulb", ReportingProperty.DEVICE_TUYA_BULB),
    MOTION_SENSOR(DeviceType.MOTION_SENSOR, "motion_sensor", ReportingProperty.DEVICE_MOTION_SENSOR),
    DOOR_WINDOW_SENSOR(DeviceType.DOOR_WINDOW_SENSOR, "door_window_sensor", ReportingProperty.DEVICE_DOOR_SENSOR),
    CAMERA_BOSCH_DEEPLINK(DeviceType.DEEP_LINK_CAMERA, "camera_bosch", ReportingProperty.CAMERA_APP_BOSCH),
    CAMERA_DLINK_DEEPLINK(DeviceType.DEEP_LINK_CAMERA, "camera_dlink", ReportingProperty.CAMERA_APP_DLINK),
    CAMERA_DLINKLITE_DEEPLINK(DeviceType.DEEP_LINK_CAMERA, "camera_dlinklite", ReportingProperty.CAMERA_APP_DLINKLITE),
    CAMERA_LOGITECH_DEEPLINK(DeviceType.DEEP_LINK_CAMERA, "camera_logitech", ReportingProperty.CAMERA_APP_LOGITECH),
    CAMERA_DORDATIX_DEEPLINK(DeviceType.DEEP_LINK_CAMERA, "camera_dordatix", ReportingProperty.CAMERA_APP_DORDATIX),
    COLORED_LIGHT_BULB(DeviceType.COLORED_LIGHT_BULB, "colored_light_bulb", ReportingProperty.DEVICE_COLORED_LIGHT_BULB),
    DIMMABLE_LIGHT_BULB(DeviceType.COLORED_LIGHT_BULB, "dimmable_light_bulb", ReportingProperty.DEVICE_DIMMABLE_LIGHT_BULB),
    HUE_COLORED_LIGHT_BULB(DeviceType.COLORED_LIGHT_BULB, "hue_colored_light_bulb", ReportingProperty.DEVICE_HUE_COLORED_LIGHT_BULB),
    HUE_DIMMABLE_LIGHT_BULB(DeviceType.COLORED_LIGHT_BULB, "hue_dimmable_light_bulb", ReportingProperty.DEVICE_HUE_DIMMABLE_LIGHT_BULB),
    TUYA_COLORED_LIGHT_BULB(DeviceType.COLORED_LIGHT_BULB, "tuya_colored_light_bulb", ReportingProperty.DEVICE_TUYA_COLORED_LIGHT_BULB),
    TUYA_DIMMABLE_LIGHT_BULB(DeviceType.COLORED_LIGHT_BULB, "tuya_dimmable_light_bulb", ReportingProperty.DEVICE_TUYA_DIMMABLE_LIGHT_BULB),
    THERMOSTAT_DORDATIX(DeviceType.THERMOSTAT, "thermostat_dordatix", ReportingProperty.DEVICE_THERMOSTAT),
    WEATHER_STATION_DORDATIX(DeviceType.WEATHER_STATION, "weather_station_dordatix", ReportingProperty.DEVICE_WEATHER_STATION),
    WATER_LEAK_SENSOR(DeviceType.WATER_LEAK_SENSOR, "water_leak_sensor", ReportingProperty.WATER_LEAK_SENSOR),
    SHUTTER(DeviceType.SHUTTER, "shutter", ReportingProperty.SHUTTER),
    AWNING(DeviceType.AWNING, "awning", ReportingProperty.AWNING),
    WALL_SWITCH(DeviceType.WALL_SWITCH, "peltetix", ReportingProperty.WALL_SWITCH),
    /**
     * Uses DeviceType.CAMERA rather than DEEP_LINK_CAMERA, and its route "camera_dlink_real" stays
     * distinct from CAMERA_DLINK_DEEPLINK's "camera_dlink".
     */
    CAMERA_DLINK(DeviceType.CAMERA, "camera_dlink_real", ReportingProperty.CAMERA_DLINK);

    /**
     * The route is the raw key string, for example SHUTTER routes as "shutter" and WALL_SWITCH as
     * "peltetix".
     */
    override val route: String
        get() = key

    companion object {
        // First kind declared for the given type
        fun fromDeviceType(deviceType: DeviceType): DeviceKind {
            // first throws NoSuchElementException when no constant has the given type. For
            // DEEP_LINK_CAMERA it yields CAMERA_BOSCH_DEEPLINK, the earliest one declared.
            return DeviceKind.values().first { it.deviceType == deviceType }
        }

        private fun fromSmartplug(plug: Smartplug): DeviceKind {
            // Both Tuya groups collapse to TUYA_SMARTPLUG; any other group, Hue excepted, gives
            // the generic SMARTPLUG.
            return when(plug.deviceKey.group){
                DeviceGroup.PHILIPS_HUE -> HUE_SMARTPLUG
                DeviceGroup.TUYA_BY_ORANGE -> TUYA_SMARTPLUG
                DeviceGroup.TUYA -> TUYA_SMARTPLUG
                else -> SMARTPLUG
            }
        }

        private fun fromColoredLightBulb(bulb: ColoredLightBulb): DeviceKind {
            // Either capability is enough, so a Hue bulb that only supports colour temperature
            // still maps to HUE_COLORED_LIGHT_BULB.
            val supportsColor = bulb.supportsColor() || bulb.supportsColorTemperature()
            return when(bulb.deviceKey.group){
                DeviceGroup.PHILIPS_HUE -> if(supportsColor) HUE_COLORED_LIGHT_BULB else HUE_DIMMABLE_LIGHT_BULB
                // This group ignores supportsColor and always yields the single TUYA_LIGHTBULB
                // kind.
                DeviceGroup.TUYA_BY_ORANGE -> TUYA_LIGHTBULB
                DeviceGroup.TUYA -> if(supportsColor) TUYA_COLORED_LIGHT_BULB else TUYA_DIMMABLE_LIGHT_BULB
                else -> if(supportsColor) COLORED_LIGHT_BULB else DIMMABLE_LIGHT_BULB
            }
        }

        private fun fromDeepLinkCamera(cam : DeepLinkCamera) : DeviceKind {
            // The when has no else, so it must cover every CameraApp value; a new app value needs
            // its own branch and kind here.
            return when (cam.app) {
                CameraApp.DORDATIX -> CAMERA_DORDATIX_DEEPLINK
                CameraApp.DLINK -> CAMERA_DLINK_DEEPLINK
                CameraApp.DLINK_LITE -> CAMERA_DLINKLITE_DEEPLINK
                CameraApp.BOSCH -> CAMERA_BOSCH_DEEPLINK
                CameraApp.LOGITECH_CIRCLE -> CAMERA_LOGITECH_DEEPLINK
            }
        }

        /**
         * The type checks run in order and the first match wins; a device matching none, such as a
         * shutter, resolves through its deviceType, giving SHUTTER.
         */
        fun fromDevice(device: DeviceItem) : DeviceKind {
            return when(device) {
                is Smartplug -> fromSmartplug(device)
                is DeepLinkCamera -> fromDeepLinkCamera(device)
                is ColoredLightBulb -> fromColoredLightBulb(device)
                else -> fromDeviceType(device.deviceType)
            }
        }
    }
}
