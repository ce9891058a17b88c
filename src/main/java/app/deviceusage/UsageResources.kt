/*
 * Links each device location to the drawables and strings used to show it as a step. Each location
 * gets a closed and an open icon, a suggested name as title, a room as summary, and an
 * accessibility description. fromUsage finds the constant whose owner matches a location and falls
 * back to the front-door set.
 */
package app.deviceusage

import app.location.DeviceLocation
import com.orange.maison.connectee.R
import ui.resources.StepResources

/**
 * iconOpenRes is the only resource field not required by StepResources; the other four override
 * its members.
 */
enum class UsageResources(
    val owner: DeviceLocation,
    override val iconRes: Int,
    val iconOpenRes: Int,
    override val titleRes: Int,
    override val summaryRes: Int,
    override val contentDescription: Int
) : StepResources {
    FRONT_DOOR_RESOURCES(
        DeviceLocation.FRONT_DOOR,
        R.drawable.ic_device_usage_front_door,
        R.drawable.ic_device_usage_front_door_open,
        R.string.device_usage_front_door_suggested_name,
        R.string.device_usage_location_entrance,
        R.string.device_front_door_cd
    ),
    /**
     * Summaries are shared between constants: front door, door and mailbox all use the entrance
     * string.
     */
    USAGE_DOOR_RESOURCES(
        DeviceLocation.USAGE_DOOR,
        R.drawable.ic_device_usage_door,
        R.drawable.ic_device_usage_door_open,
        R.string.device_usage_door_suggested_name,
        R.string.device_usage_location_entrance,
        R.string.device_door_cd
    ),
    FRENCH_WINDOW_RESOURCES(
        DeviceLocation.FRENCH_WINDOW,
        R.drawable.ic_device_usage_french_window,
        R.drawable.ic_device_usage_french_window_open,
        R.string.device_usage_french_window_suggested_name,
        R.string.device_usage_location_livingroom,
        R.string.device_french_window_cd
    ),
    USAGE_WINDOW_RESOURCES(
        DeviceLocation.USAGE_WINDOW,
        R.drawable.ic_device_usage_window,
        R.drawable.ic_device_usage_window_open,
        R.string.device_usage_window_suggested_name,
        R.string.device_usage_location_bedroom,
        R.string.device_window_cd
    ),
    SMALL_WINDOW_RESOURCES(
        DeviceLocation.SMALL_WINDOW,
        R.drawable.ic_device_usage_small_window,
        R.drawable.ic_device_usage_small_window_open,
        R.string.device_usage_small_window_suggested_name,
        R.string.device_usage_location_bedroom,
        R.string.device_small_window_cd
    ),
    MAILBOX_RESOURCES(
        DeviceLocation.MAILBOX,
        R.drawable.ic_device_usage_mailbox,
        R.drawable.ic_device_usage_mailbox_open,
        R.string.device_usage_mailbox_suggested_name,
        R.string.device_usage_location_entrance,
        R.string.device_mailbox_cd
    ),
    FRIDGE_RESOURCES(
        DeviceLocation.FRIDGE,
        R.drawable.ic_device_usage_fridge,
        R.drawable.ic_device_usage_fridge_open,
        R.string.device_usage_fridge_suggested_name,
        R.string.device_usage_location_kitchen,
        R.string.device_fridge_cd
    ),
    GARAGE_RESOURCES(
        DeviceLocation.GARAGE,
        R.drawable.ic_device_usage_garage,
        R.drawable.ic_device_usage_garage_open,
        R.string.device_usage_garage_suggested_name,
        R.string.device_usage_location_garage,
        R.string.device_garage_cd
    ),
    /**
     * The semicolon ends the constant list so the companion object can follow.
     */
    ;
    companion object {
        fun fromUsage(usage: DeviceLocation?): UsageResources {
            // A null or unmatched location returns FRONT_DOOR_RESOURCES, so fromUsage(null) and
            // fromUsage(FRONT_DOOR) give the same result and the caller cannot tell a fallback
            // apart. If two constants shared an owner, the first declared would win.
            return values().firstOrNull { it.owner == usage } ?: FRONT_DOOR_RESOURCES
        }
    }
}
