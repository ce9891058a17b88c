/*
 * Maps each bulb type to the resources shown when presenting it as a setup step: an icon, a
 * suggested device name, a suggested location and an accessibility description. The fourteen
 * entries each cover a distinct bulb type. fromDeviceType finds an entry by type and falls back to
 * the plain bulb entry. Through StepResources, callers read the four resource ids without knowing
 * which bulb they describe.
 */
package app.device.usage2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.orange.maison.connectee.R
import lightcolor.BulbType
import ui.resources.StepResources

/**
 * Constructor arguments are positional: each entry passes drawable, suggested-name string,
 * location string and content description, which bind in that order to iconRes, titleRes,
 * summaryRes and contentDescription.
 */
enum class DeviceUsageResources(val deviceType : BulbType, @DrawableRes override val iconRes : Int, @StringRes override val titleRes : Int,
                                @StringRes override val summaryRes : Int, @StringRes override val contentDescription: Int)
    : StepResources {

    /**
     * Listed first and also the fallback for a null or unknown type, so any unmatched device gets
     * the bulb icon, name and entrance location.
     */
    BULB_RESOURCES(BulbType.BULB, R.drawable.ic_device_usage_bulb, R.string.device_bulb_suggested_name,
         R.string.device_usage_location_entrance, R.string.device_bulb_cd),
    SUSPENSION_LAMP_RESOURCES(BulbType.SUSPENSION_LAMP, R.drawable.ic_device_usage_suspension_lamp, R.string.device_suspension_lamp_suggested_name,
        R.string.device_usage_location_entrance, R.string.device_suspension_lamp_cd),
    /**
     * Location strings are shared resource ids, and several entries point at the same summary
     * text, so editing one location string changes every entry that uses it.
     */
    DESK_LAMP_RESOURCES(BulbType.DESK_LAMP, R.drawable.ic_device_usage_desk_lamp, R.string.device_desk_lamp_suggested_name,
        R.string.device_usage_location_desk, R.string.device_desk_lamp_cd),
    NIGHT_LIGHT_RESOURCES(BulbType.NIGHT_LIGHT, R.drawable.ic_device_usage_night_light, R.string.device_night_light_suggested_name,
        R.string.device_usage_location_bedroom, R.string.device_night_light_cd),
    FOOT_LAMP_RESOURCES(BulbType.FOOT_LAMP, R.drawable.ic_device_usage_foot_lamp, R.string.device_foot_lamp_suggested_name,
        R.string.device_usage_location_bedroom, R.string.device_foot_lamp_cd),
    WHITE_BULB_RESOURCES(BulbType.WHITE_BULB, R.drawable.ic_device_usage_white_bulb, R.string.device_white_bulb_suggested_name,
        R.string.device_usage_location_entrance, R.string.device_white_bulb),
    LED_STRIP_LIGHT_RESOURCES(BulbType.LED_STRIP_LIGHT, R.drawable.ic_device_usage_led_strip_light, R.string.device_led_strip_light_suggested_name,
        R.string.device_usage_location_livingroom, R.string.device_led_strip_light_cd),
    WALL_LIGHT_RESOURCES(BulbType.WALL_LIGHT, R.drawable.ic_device_usage_wall_light, R.string.device_wall_light_suggested_name,
        R.string.device_usage_location_hallway, R.string.device_wall_light_cd),
    SPOT_LIGHT_RESOURCES(BulbType.SPOT_LIGHT, R.drawable.ic_device_usage_spot_light, R.string.device_spot_light_suggested_name,
        R.string.device_usage_location_kitchen, R.string.device_spot_light_cd),
    OUTDOOR_BOLLARD_LIGHT_RESOURCES(BulbType.OUTDOOR_BOLLARD_LIGHT, R.drawable.ic_device_usage_outdoor_bollard_light, R.string.device_outdoor_bollard_light_suggested_name,
        R.string.device_usage_location_garden, R.string.device_outdoor_bollard_light_cd),
    CEILING_LIGHT_RESOURCES(BulbType.CEILING_LIGHT, R.drawable.ic_device_usage_ceiling_light, R.string.device_ceiling_light_suggested_name,
        R.string.device_usage_location_entrance, R.string.device_ceiling_light_cd),
    SUSPENSION_RESOURCES(BulbType.SUSPENSION, R.drawable.ic_device_usage_suspension, R.string.device_suspension_suggested_name,
        R.string.device_usage_location_livingroom, R.string.device_suspension_cd),
    MULTIPLES_SPOTS_LIGHT_RESOURCES(BulbType.MULTIPLES_SPOTS_LIGHT, R.drawable.ic_device_usage_multiples_spots, R.string.device_multiples_spots_light_suggested_name,
        R.string.device_usage_location_kitchen, R.string.device_multiples_spots_light_cd),
    /**
     * A new entry needs a BulbType not already used here, because lookup returns the first match
     * and a duplicate would never be reached.
     */
    FILAMENT_BULB_RESOURCES(BulbType.FILAMENT_BULB, R.drawable.ic_device_usage_filament_bulb, R.string.device_filament_bulb_suggested_name,
        R.string.device_usage_location_kitchen, R.string.device_filament_bulb_cd);

    companion object {
        /**
         * Scans values() in declaration order, and since the types are distinct the match is
         * unique. For example, DESK_LAMP yields DESK_LAMP_RESOURCES with the desk location, while
         * null or a type absent here yields BULB_RESOURCES instead of throwing.
         */
        fun fromDeviceType(deviceType: BulbType?) : DeviceUsageResources {
            return values().firstOrNull { it.deviceType == deviceType } ?: BULB_RESOURCES
        }
    }
}
