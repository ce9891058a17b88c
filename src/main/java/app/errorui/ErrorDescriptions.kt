/*
 * Picks the Android string resource that describes an error to the user, keyed by the error's
 * category and its cause. The object holds two private tables, built once on first use and only
 * read afterwards. One is a set of category-and-cause pairs that have their own text; the other is
 * a fallback map with one entry per category. getDescriptionResource checks the set first and
 * falls back to the map, so a matching pair always wins over the category default. The result is
 * an R.string id, not text, so it still has to be resolved through Android resources before
 * display.
 */
package app.errorui

import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R

/**
 * A single shared instance holds both tables. When an ErrorCategory value is added, it needs an
 * entry in defaultDescriptionResources so that lookups with unmatched causes can succeed. Its own
 * cause-specific wording, if any, goes in specificDescriptions.
 */
object ErrorDescriptions {

    /**
     * Fallback description per category, used whenever no cause-specific entry matches. Most
     * categories share the generic standard description. A few have their own, such as
     * DEVICE_DELETION, HOME_RESET, ROUTINE or CONFIGURE_HOME, and UNSUBSCRIBE and DEACTIVATION
     * share one text. getDescriptionResource applies !! to this lookup, so a category missing from
     * this map throws NullPointerException for every cause that has no specific entry.
     */
    private val defaultDescriptionResources = hashMapOf(
        ErrorCategory.STANDARD to R.string.error_standard_description,
        ErrorCategory.SMARTPLUG_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.MOTION_SENSOR_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.WATER_LEAK_SENSOR_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.DOOR_SENSOR_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.COLORED_LIGHT_BULB_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.DIMMABLE_LIGHT_BULB_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.WALL_SWITCH_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.DEVICE_DELETION to R.string.error_device_deletion_description,
        ErrorCategory.ONBOARDING_CREATE_HOME to R.string.error_onboarding_create_home_description,
        ErrorCategory.ONBOARDING_CGU to R.string.error_standard_description,
        ErrorCategory.UNSUBSCRIBE to R.string.error_unsubscribe_description,
        ErrorCategory.DEACTIVATION to R.string.error_unsubscribe_description,
        ErrorCategory.HOME_RESET to R.string.error_reset_description,
        ErrorCategory.RCU_HANDLING to R.string.error_standard_description,
        ErrorCategory.CHECK_ACTIVATION to R.string.error_check_activation_description,
        ErrorCategory.CONFIGURE_HOME to R.string.error_configure_home_description,
        ErrorCategory.DORBEVIO to R.string.error_dorbevio_description,
        ErrorCategory.ROUTINE to R.string.error_routine_description,
        ErrorCategory.HUE_COLORED_LIGHT_BULB_INSTALLATION_PREREQUISITE to R.string.error_hue_colored_light_bulb_installation_prerequisite_description,
        ErrorCategory.SMARTPLUG to R.string.error_standard_description,
        ErrorCategory.DOOR_SENSOR to R.string.error_standard_description,
        ErrorCategory.MOTION_SENSOR to R.string.error_standard_description,
        ErrorCategory.WATER_LEAK_SENSOR to R.string.error_standard_description,
        ErrorCategory.COLORED_LIGHT_BULB to R.string.error_standard_description,
        ErrorCategory.DIMMABLE_LIGHT_BULB to R.string.error_standard_description,
        ErrorCategory.THERMOSTAT to R.string.error_standard_description,
        ErrorCategory.HOME_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.APPLICATION_LAUNCH to R.string.error_standard_description,
        ErrorCategory.DORDATIX_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.LORVIVIK_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.DLINK_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.SMARTLIFE_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.TUYASMART_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.KONYKS_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.SHUTTER to R.string.error_standard_description,
        ErrorCategory.AWNING to R.string.error_standard_description,
        ErrorCategory.WALL_SWITCH to R.string.error_standard_description,
        ErrorCategory.CAMERA_DLINK to R.string.error_standard_description,
        ErrorCategory.KONYKS_SMARTPLUG_INSTALLATION to R.string.error_standard_description,
        ErrorCategory.KONYKS_LIGHTBULB_INSTALLATION to R.string.error_standard_description
    )

    /**
     * Cause-specific overrides, each an ErrorUIResource carrying a category, a cause and the
     * resource id to show. They are matched by scanning in HashSet iteration order, which is
     * unspecified, so a category and cause pair should lead to a single resource id. Among the
     * entries below, any pair that appears more than once carries the same id, so the scan order
     * never changes the result. Several pairs share one text: for example, both Konyks
     * installations map LIVEBOX_NOT_CONNECTED to the start-pairing description, as every listed
     * installation does for START_PAIRING_ERROR.
     */
    private val specificDescriptions = hashSetOf(
        ErrorUIResource(ErrorCategory.CHECK_ACTIVATION, ErrorCause.LIVEOBJECTS_ERROR, R.string.error_check_activation_lo_is_dead_description),
        ErrorUIResource(ErrorCategory.CHECK_ACTIVATION, ErrorCause.UNEXPECTED_STATUS, R.string.error_check_activation_unexpected_status_description),

        ErrorUIResource(ErrorCategory.ONBOARDING_CREATE_HOME, ErrorCause.LIVEBOX_ALREADY_ACTIVATED, R.string.error_onboarding_activate_livebox_description_already_activated),
        ErrorUIResource(ErrorCategory.ONBOARDING_CREATE_HOME, ErrorCause.BAD_GATEWAY, R.string.error_onboarding_activate_livebox_description_livebox_error),
        ErrorUIResource(ErrorCategory.ONBOARDING_CREATE_HOME, ErrorCause.NO_ELIGIBLE_LIVEBOX, R.string.error_onboarding_activate_livebox_description_no_eligible_livebox_error),

        ErrorUIResource(ErrorCategory.SMARTPLUG_INSTALLATION, ErrorCause.DEVICE_PAIRING_ERROR, R.string.error_smartplug_installation_pairing_description),
        ErrorUIResource(ErrorCategory.MOTION_SENSOR_INSTALLATION, ErrorCause.DEVICE_PAIRING_ERROR, R.string.error_motion_sensor_installation_pairing_description),
        ErrorUIResource(ErrorCategory.WATER_LEAK_SENSOR_INSTALLATION, ErrorCause.DEVICE_PAIRING_ERROR, R.string.error_water_leak_sensor_installation_pairing_description),
        ErrorUIResource(ErrorCategory.DOOR_SENSOR_INSTALLATION, ErrorCause.DEVICE_PAIRING_ERROR, R.string.error_door_sensor_installation_pairing_description),
        ErrorUIResource(ErrorCategory.COLORED_LIGHT_BULB_INSTALLATION, ErrorCause.DEVICE_PAIRING_ERROR, R.string.error_colored_light_bulb_installation_pairing_description),
        ErrorUIResource(ErrorCategory.DIMMABLE_LIGHT_BULB_INSTALLATION, ErrorCause.DEVICE_PAIRING_ERROR, R.string.error_colored_light_bulb_installation_pairing_description),
        ErrorUIResource(ErrorCategory.DIMMABLE_LIGHT_BULB_INSTALLATION, ErrorCause.DEVICE_PAIRING_ERROR, R.string.error_colored_light_bulb_installation_pairing_description),
        ErrorUIResource(ErrorCategory.WALL_SWITCH_INSTALLATION, ErrorCause.DEVICE_PAIRING_ERROR, R.string.error_wall_switch_installation_pairing_description),

        ErrorUIResource(ErrorCategory.SMARTPLUG_INSTALLATION, ErrorCause.START_PAIRING_ERROR, R.string.error_device_installation_start_pairing_description),
        ErrorUIResource(ErrorCategory.MOTION_SENSOR_INSTALLATION, ErrorCause.START_PAIRING_ERROR, R.string.error_device_installation_start_pairing_description),
        ErrorUIResource(ErrorCategory.WATER_LEAK_SENSOR_INSTALLATION, ErrorCause.START_PAIRING_ERROR, R.string.error_device_installation_start_pairing_description),
        ErrorUIResource(ErrorCategory.DOOR_SENSOR_INSTALLATION, ErrorCause.START_PAIRING_ERROR, R.string.error_device_installation_start_pairing_description),
        ErrorUIResource(ErrorCategory.COLORED_LIGHT_BULB_INSTALLATION, ErrorCause.START_PAIRING_ERROR, R.string.error_device_installation_start_pairing_description),
        ErrorUIResource(ErrorCategory.DIMMABLE_LIGHT_BULB_INSTALLATION, ErrorCause.START_PAIRING_ERROR, R.string.error_device_installation_start_pairing_description),
        ErrorUIResource(ErrorCategory.WALL_SWITCH_INSTALLATION, ErrorCause.START_PAIRING_ERROR, R.string.error_device_installation_start_pairing_description),

        ErrorUIResource(ErrorCategory.DORDATIX_INSTALLATION, ErrorCause.ACCOUNT_ALREADY_ASSOCIATED, R.string.error_device_installation_dordatix_account_already_associated_description),
        ErrorUIResource(ErrorCategory.LORVIVIK_INSTALLATION, ErrorCause.ACCOUNT_ALREADY_ASSOCIATED, R.string.error_device_installation_lorvivik_account_already_associated_description),
        ErrorUIResource(ErrorCategory.DLINK_INSTALLATION, ErrorCause.ACCOUNT_ALREADY_ASSOCIATED, R.string.error_device_installation_dlink_account_already_associated_description),
        ErrorUIResource(ErrorCategory.SMARTLIFE_INSTALLATION, ErrorCause.ACCOUNT_ALREADY_ASSOCIATED, R.string.error_device_installation_tuya_smartlife_account_already_associated_description),
        ErrorUIResource(ErrorCategory.TUYASMART_INSTALLATION, ErrorCause.ACCOUNT_ALREADY_ASSOCIATED, R.string.error_device_installation_tuya_tuyasmart_account_already_associated_description),
        ErrorUIResource(ErrorCategory.KONYKS_INSTALLATION, ErrorCause.ACCOUNT_ALREADY_ASSOCIATED, R.string.error_device_installation_tuya_konyks_account_already_associated_description),

        ErrorUIResource(ErrorCategory.KONYKS_SMARTPLUG_INSTALLATION, ErrorCause.BLUETOOTH_SCAN_DEVICE_NOT_DETECTED, R.string.error_smartplug_bluetooth_scan_description),
        ErrorUIResource(ErrorCategory.KONYKS_SMARTPLUG_INSTALLATION, ErrorCause.LIVEBOX_NOT_CONNECTED, R.string.error_device_installation_start_pairing_description),

        ErrorUIResource(ErrorCategory.KONYKS_LIGHTBULB_INSTALLATION, ErrorCause.BLUETOOTH_SCAN_DEVICE_NOT_DETECTED, R.string.error_lightbulb_bluetooth_scan_description),
        ErrorUIResource(ErrorCategory.KONYKS_LIGHTBULB_INSTALLATION, ErrorCause.LIVEBOX_NOT_CONNECTED, R.string.error_device_installation_start_pairing_description)
    )

    // Description specific to the category and cause, otherwise the category's default one
    fun getDescriptionResource(category: ErrorCategory, cause: ErrorCause): Int {
        // Scans the overrides comparing both category and cause, then takes the category default
        // through the elvis operator. Example: (SMARTPLUG_INSTALLATION, DEVICE_PAIRING_ERROR)
        // matches an override and returns error_smartplug_installation_pairing_description.
        // (SMARTPLUG_INSTALLATION, BAD_GATEWAY) matches none, so it returns the default
        // error_standard_description. (ONBOARDING_CREATE_HOME, BAD_GATEWAY) does match and returns
        // the livebox-error text instead of that category's create-home default.
        return specificDescriptions.firstOrNull { it.category == category && it.cause == cause }?.resourceId
            ?: defaultDescriptionResources[category]!!
    }
}
