/*
 * Turns an error's category and cause into an analytics tag made of an installation step, a string
 * id and, for device errors, an optional parameter. The companion's only function is one
 * first-match `when`. It starts with an UNAUTHORIZED catch-all, then has one branch per mapped
 * (category, cause) pair, and returns null for anything unmapped. The lookup keeps no state and
 * only builds a new ErrorTag or returns null, so callers need no setup and may call it in any
 * order. ErrorTag is a data class, so two tags with the same step, id and param compare equal and
 * hash alike, whichever branch produced them.
 */
package app.analytics

import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import app.device.DeviceKind

/**
 * The property called category holds an InstallationStep, not the incoming ErrorCategory, and
 * several steps are named differently from the category that leads to them. The param property
 * defaults to null. Only the device branches fill it, with a DeviceKind route, and it is the only
 * field that tells one device from another when they share a step and id.
 */
data class ErrorTag(val category: InstallationStep, val id: String, val param: String? = null) {
    /**
     * The when returns the first matching branch, so order decides the result wherever conditions
     * overlap. Only the UNAUTHORIZED branch overlaps the pair branches. It catches that cause in
     * every category except CONFIGURE_HOME, so a new pair branch joining any other category with
     * UNAUTHORIZED would never be reached. Any combination not listed returns null, including
     * every cause under a category with no branch of its own. UNAUTHORIZED is the exception:
     * (DORBEVIO, UNAUTHORIZED), for example, gives ErrorTag(AUTHENTICATION, "expired").
     */
    companion object {
        /**
         * Maps an error category and cause to its tag, or returns null when the combination has no tag.
         */
        fun fromCategoryAndCause(
            category: ErrorCategory,
            cause: ErrorCause
        ): ErrorTag? =
            when {
                // Unauthorized is only tagged specifically while configuring the home; elsewhere it is an expired authentication
                cause == ErrorCause.UNAUTHORIZED &&
                        category != ErrorCategory.CONFIGURE_HOME -> ErrorTag(InstallationStep.AUTHENTICATION, "expired")
                // Each pair branch builds two Pairs with `to` and compares them with ==. A named
                // infix call binds tighter than ==, so this reads (category to cause) == (STANDARD
                // to UNKNOWN), and Pair equality checks both components. STANDARD maps only
                // UNKNOWN, so (STANDARD, NO_NETWORK) passes the first branch, matches no pair and
                // falls to else, returning null.
                category to cause == ErrorCategory.STANDARD to ErrorCause.UNKNOWN ->
                    ErrorTag(InstallationStep.UNKNOWN, "unknown")
                // Under ONBOARDING_CREATE_HOME, the two eligibility causes go to
                // ONBOARDING_CREATE_ELIGIBILITY_ERROR and the four that follow go to
                // ONBOARDING_CREATE_HOME_CREATION. The category alone therefore does not fix the
                // step. The id string is passed through exactly as written.
                category to cause == ErrorCategory.ONBOARDING_CREATE_HOME to ErrorCause.NOT_ELIGIBLE_NOT_MAIN_ACCOUNT ->
                    ErrorTag(
                        InstallationStep.ONBOARDING_CREATE_ELIGIBILITY_ERROR,
                        "secoundary_account"
                    )
                // Gives the same eligibility step as the branch above but a different id, so only
                // the id separates the two eligibility causes.
                category to cause == ErrorCategory.ONBOARDING_CREATE_HOME to ErrorCause.NOT_ELIGIBLE_NO_OPTION ->
                    ErrorTag(InstallationStep.ONBOARDING_CREATE_ELIGIBILITY_ERROR, "no_option")
                // From here on, ONBOARDING_CREATE_HOME causes use the
                // ONBOARDING_CREATE_HOME_CREATION step instead of the eligibility step.
                category to cause == ErrorCategory.ONBOARDING_CREATE_HOME to ErrorCause.LIVEBOX_ALREADY_ACTIVATED ->
                    ErrorTag(InstallationStep.ONBOARDING_CREATE_HOME_CREATION, "already_activated")
                // NO_NETWORK is mapped only under ONBOARDING_CREATE_HOME. The same cause under any
                // other category reaches else and returns null.
                category to cause == ErrorCategory.ONBOARDING_CREATE_HOME to ErrorCause.NO_NETWORK ->
                    ErrorTag(InstallationStep.ONBOARDING_CREATE_HOME_CREATION, "activation_technical_error")
                // BAD_GATEWAY appears in this branch alone, so (CONFIGURE_HOME, BAD_GATEWAY), for
                // example, returns null.
                category to cause == ErrorCategory.ONBOARDING_CREATE_HOME to ErrorCause.BAD_GATEWAY ->
                    ErrorTag(InstallationStep.ONBOARDING_CREATE_HOME_CREATION, "activation_livebox_error")
                // Last ONBOARDING_CREATE_HOME branch. Any other cause under that category falls
                // through to null.
                category to cause == ErrorCategory.ONBOARDING_CREATE_HOME to ErrorCause.NO_ELIGIBLE_LIVEBOX ->
                    ErrorTag(
                        InstallationStep.ONBOARDING_CREATE_HOME_CREATION,
                        "activation_livebox_not_eligible"
                    )
                // CONFIGURE_HOME causes all map to ONBOARDING_CREATE_HOME_CONFIGURATION.
                // HOME_NOT_ACTIVATED also appears under six installation categories with the id
                // "no_activated_home", so the category decides which id the same cause gets.
                category to cause == ErrorCategory.CONFIGURE_HOME to ErrorCause.HOME_NOT_ACTIVATED ->
                    ErrorTag(InstallationStep.ONBOARDING_CREATE_HOME_CONFIGURATION, "activation_error")
                // NOT_AUTHENTICATED is a separate cause from UNAUTHORIZED, and the first branch
                // never catches it. Under any category other than CONFIGURE_HOME it returns null.
                category to cause == ErrorCategory.CONFIGURE_HOME to ErrorCause.NOT_AUTHENTICATED ->
                    ErrorTag(
                        InstallationStep.ONBOARDING_CREATE_HOME_CONFIGURATION,
                        "activation_not_authenticated"
                    )
                // This branch matches only because the first branch excludes CONFIGURE_HOME. If
                // that exclusion were dropped, (CONFIGURE_HOME, UNAUTHORIZED) would stop here
                // never and give ErrorTag(AUTHENTICATION, "expired") instead.
                category to cause == ErrorCategory.CONFIGURE_HOME to ErrorCause.UNAUTHORIZED ->
                    ErrorTag(InstallationStep.ONBOARDING_CREATE_HOME_CONFIGURATION, "activation_unauthorized")
                // HOME_NOT_FOUND is mapped only under CONFIGURE_HOME.
                category to cause == ErrorCategory.CONFIGURE_HOME to ErrorCause.HOME_NOT_FOUND ->
                    ErrorTag(
                        InstallationStep.ONBOARDING_CREATE_HOME_CONFIGURATION,
                        "activation_home_not_found"
                    )
                // INTERNAL_ERROR gives "onboarding_technical_error" here but "internal_error"
                // under the provider installation categories further down. Under every other
                // category it returns null.
                category to cause == ErrorCategory.CONFIGURE_HOME to ErrorCause.INTERNAL_ERROR ->
                    ErrorTag(
                        InstallationStep.ONBOARDING_CREATE_HOME_CONFIGURATION,
                        "onboarding_technical_error"
                    )
                // ONBOARDING_CGU maps two causes, both to the ONBOARDING_CGU_VALIDATION step.
                // Other causes under ONBOARDING_CGU return null.
                category to cause == ErrorCategory.ONBOARDING_CGU to ErrorCause.CGU_UNAVAILABLE ->
                    ErrorTag(InstallationStep.ONBOARDING_CGU_VALIDATION, "cgu_validation_unavailable")
                // The second CGU cause differs from the one above only in its id suffix.
                category to cause == ErrorCategory.ONBOARDING_CGU to ErrorCause.CGU_TECHNICAL_ERROR ->
                    ErrorTag(
                        InstallationStep.ONBOARDING_CGU_VALIDATION,
                        "cgu_validation_technical_error"
                    )
                // HOME_INSTALLATION is one of the few categories whose step has the same name. It
                // maps two causes.
                category to cause == ErrorCategory.HOME_INSTALLATION to ErrorCause.HOME_INSTALLATION_GET_FAILED ->
                    ErrorTag(InstallationStep.HOME_INSTALLATION, "get_installation_failed")
                // Any other HOME_INSTALLATION cause, apart from UNAUTHORIZED, returns null.
                category to cause == ErrorCategory.HOME_INSTALLATION to ErrorCause.HOME_INSTALLATION_LIVEBOX_DISCONNECTED ->
                    ErrorTag(InstallationStep.HOME_INSTALLATION, "livebox_disconnected")
                // The DORBEVIO block maps ten DORBEVIO_-prefixed causes plus UNKNOWN, all to the
                // DORBEVIO step with no param. The ids do not always echo the cause name, so
                // search by cause rather than by id when tracing a tag back.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.DORBEVIO_USERCONFIG_NOT_FOUND ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_api_error_userconfig_not_found")
                // Id without the "api" or "service" infix that most of the neighbouring DORBEVIO
                // ids carry.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.DORBEVIO_MULTI_INSTANCE_NOT_ALLOWED ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_multi_instance_not_allowed")
                // The cause name ends in GATEWAY_DISCONNECTED, but the id keeps only
                // "sync_rules_failed", so the id does not record the disconnection.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.DORBEVIO_SYNC_RULES_FAILED_GATEWAY_DISCONNECTED ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_api_sync_rules_failed")
                // Ids in the "service" group end in "failure" rather than "failed", unlike the
                // cause names they come from.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.DORBEVIO_GET_DEVICE_LIST_FAILED ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_service_get_devices_list_failure")
                // The cause name repeats DORBEVIO, but the id uses a single prefix.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.DORBEVIO_BAD_DORBEVIO_USERCONFIG ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_service_error_bad_userconfig")
                // Fetching the catalog gets its own id, separate from the device and list fetches
                // around it.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.DORBEVIO_GET_CATALOG_FAILED ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_service_get_catalog_failure")
                // Another "service" failure id, kept distinct from the device-list id so each
                // fetch can be told apart.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.DORBEVIO_GET_DORBEVIO_LIST_FAILED ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_service_get_dorbevio_list_failure")
                // DORBEVIO_USER_HOME_NOT_FOUND is not the HOME_NOT_FOUND cause, so this branch and
                // the CONFIGURE_HOME one never match the same input.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.DORBEVIO_USER_HOME_NOT_FOUND ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_api_user_home_not_found")
                // "error" sits between the "api" prefix and the subject, as in the userconfig id
                // above.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.DORBEVIO_DEPLOYMENT_STATUS_NOT_FOUND ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_api_error_deployment_status_not_found")
                // DORBEVIO_INTERNAL_ERROR is a separate cause from INTERNAL_ERROR, so (DORBEVIO,
                // INTERNAL_ERROR) reaches else and returns null.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.DORBEVIO_INTERNAL_ERROR ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_api_internal_error")
                // UNKNOWN has its own id under DORBEVIO and ROUTINE. Under STANDARD it gives the
                // UNKNOWN step with "unknown", and under every other category it returns null.
                category to cause == ErrorCategory.DORBEVIO to ErrorCause.UNKNOWN ->
                    ErrorTag(InstallationStep.DORBEVIO, "dorbevio_unknown_error")
                // ROUTINE reuses the DORBEVIO id strings for the same causes, so only the step
                // tells a ROUTINE error from a DORBEVIO one. ROUTINE maps just three causes; the
                // other DORBEVIO causes return null here.
                category to cause == ErrorCategory.ROUTINE to ErrorCause.DORBEVIO_USERCONFIG_NOT_FOUND ->
                    ErrorTag(InstallationStep.ROUTINE, "dorbevio_api_error_userconfig_not_found")
                // The cause matched is DORBEVIO_INTERNAL_ERROR, not INTERNAL_ERROR, so (ROUTINE,
                // INTERNAL_ERROR) returns null.
                category to cause == ErrorCategory.ROUTINE to ErrorCause.DORBEVIO_INTERNAL_ERROR ->
                    ErrorTag(InstallationStep.ROUTINE, "dorbevio_api_internal_error")
                // Last ROUTINE branch. The tag matches the DORBEVIO UNKNOWN tag except for its
                // step.
                category to cause == ErrorCategory.ROUTINE to ErrorCause.UNKNOWN ->
                    ErrorTag(InstallationStep.ROUTINE, "dorbevio_unknown_error")
                // The installation block covers five device categories times three causes, which
                // makes 15 branches. All of them use the DEVICE_INSTALLATION step, take the id
                // from a DeviceErrorEvent label and take the param from a DeviceKind route. For
                // example, (SMARTPLUG_INSTALLATION, SAVE_ERROR) gives
                // ErrorTag(DEVICE_INSTALLATION, DEVICE_SAVE_ERROR.label, SMARTPLUG.route). Both
                // strings are read from those enums, so editing a label or route changes these
                // tags.
                category to cause == ErrorCategory.SMARTPLUG_INSTALLATION to ErrorCause.DEVICE_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_PAIRING_ERROR.label,
                        DeviceKind.SMARTPLUG.route
                    )
                // The cause SAVE_ERROR maps to the event DEVICE_SAVE_ERROR. The two names differ,
                // so search by both when tracing.
                category to cause == ErrorCategory.SMARTPLUG_INSTALLATION to ErrorCause.SAVE_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_SAVE_ERROR.label,
                        DeviceKind.SMARTPLUG.route
                    )
                // START_PAIRING_ERROR and DEVICE_PAIRING_ERROR are separate causes with separate
                // labels.
                category to cause == ErrorCategory.SMARTPLUG_INSTALLATION to ErrorCause.START_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_START_PAIRING_ERROR.label,
                        DeviceKind.SMARTPLUG.route
                    )
                // Same three causes and labels as the smartplug branches. Only the route in param
                // differs, so the id alone cannot tell which device failed.
                category to cause == ErrorCategory.COLORED_LIGHT_BULB_INSTALLATION to ErrorCause.DEVICE_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_PAIRING_ERROR.label,
                        DeviceKind.COLORED_LIGHT_BULB.route
                    )
                category to cause == ErrorCategory.COLORED_LIGHT_BULB_INSTALLATION to ErrorCause.SAVE_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_SAVE_ERROR.label,
                        DeviceKind.COLORED_LIGHT_BULB.route
                    )
                category to cause == ErrorCategory.COLORED_LIGHT_BULB_INSTALLATION to ErrorCause.START_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_START_PAIRING_ERROR.label,
                        DeviceKind.COLORED_LIGHT_BULB.route
                    )
                // Same pattern again, with the DIMMABLE_LIGHT_BULB route.
                category to cause == ErrorCategory.DIMMABLE_LIGHT_BULB_INSTALLATION to ErrorCause.DEVICE_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_PAIRING_ERROR.label,
                        DeviceKind.DIMMABLE_LIGHT_BULB.route
                    )
                category to cause == ErrorCategory.DIMMABLE_LIGHT_BULB_INSTALLATION to ErrorCause.SAVE_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_SAVE_ERROR.label,
                        DeviceKind.DIMMABLE_LIGHT_BULB.route
                    )
                category to cause == ErrorCategory.DIMMABLE_LIGHT_BULB_INSTALLATION to ErrorCause.START_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_START_PAIRING_ERROR.label,
                        DeviceKind.DIMMABLE_LIGHT_BULB.route
                    )
                // The category is DOOR_SENSOR_INSTALLATION, but the route comes from
                // DeviceKind.DOOR_WINDOW_SENSOR. The two names do not match.
                category to cause == ErrorCategory.DOOR_SENSOR_INSTALLATION to ErrorCause.DEVICE_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_PAIRING_ERROR.label,
                        DeviceKind.DOOR_WINDOW_SENSOR.route
                    )
                category to cause == ErrorCategory.DOOR_SENSOR_INSTALLATION to ErrorCause.SAVE_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_SAVE_ERROR.label,
                        DeviceKind.DOOR_WINDOW_SENSOR.route
                    )
                category to cause == ErrorCategory.DOOR_SENSOR_INSTALLATION to ErrorCause.START_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_START_PAIRING_ERROR.label,
                        DeviceKind.DOOR_WINDOW_SENSOR.route
                    )
                // Motion sensor installation uses the same three causes, with the MOTION_SENSOR
                // route.
                category to cause == ErrorCategory.MOTION_SENSOR_INSTALLATION to ErrorCause.DEVICE_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_PAIRING_ERROR.label,
                        DeviceKind.MOTION_SENSOR.route
                    )
                category to cause == ErrorCategory.MOTION_SENSOR_INSTALLATION to ErrorCause.SAVE_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_SAVE_ERROR.label,
                        DeviceKind.MOTION_SENSOR.route
                    )
                category to cause == ErrorCategory.MOTION_SENSOR_INSTALLATION to ErrorCause.START_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_START_PAIRING_ERROR.label,
                        DeviceKind.MOTION_SENSOR.route
                    )
                // Water leak installation is the last device in the installation block, with the
                // WATER_LEAK_SENSOR route.
                category to cause == ErrorCategory.WATER_LEAK_SENSOR_INSTALLATION to ErrorCause.DEVICE_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_PAIRING_ERROR.label,
                        DeviceKind.WATER_LEAK_SENSOR.route
                    )
                category to cause == ErrorCategory.WATER_LEAK_SENSOR_INSTALLATION to ErrorCause.SAVE_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_SAVE_ERROR.label,
                        DeviceKind.WATER_LEAK_SENSOR.route
                    )
                category to cause == ErrorCategory.WATER_LEAK_SENSOR_INSTALLATION to ErrorCause.START_PAIRING_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_INSTALLATION,
                        DeviceErrorEvent.DEVICE_START_PAIRING_ERROR.label,
                        DeviceKind.WATER_LEAK_SENSOR.route
                    )
                // The details block uses the categories without the _INSTALLATION suffix and the
                // DEVICE_DETAILS step. Smartplug and both bulbs map command, update and delete
                // failures. The three sensors map only update and delete, so (MOTION_SENSOR,
                // DEVICE_COMMAND_FAILED) returns null.
                category to cause == ErrorCategory.SMARTPLUG to ErrorCause.DEVICE_COMMAND_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_COMMAND_FAILED.label,
                        DeviceKind.SMARTPLUG.route
                    )
                // Update failure, with the same step and route as the command branch above. Only
                // the label differs.
                category to cause == ErrorCategory.SMARTPLUG to ErrorCause.DEVICE_UPDATE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_UPDATE_FAILED.label,
                        DeviceKind.SMARTPLUG.route
                    )
                // Delete failure, the last smartplug details branch.
                category to cause == ErrorCategory.SMARTPLUG to ErrorCause.DEVICE_DELETE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_DELETE_FAILED.label,
                        DeviceKind.SMARTPLUG.route
                    )
                // Colored bulb details repeat the smartplug trio with the COLORED_LIGHT_BULB
                // route.
                category to cause == ErrorCategory.COLORED_LIGHT_BULB to ErrorCause.DEVICE_COMMAND_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_COMMAND_FAILED.label,
                        DeviceKind.COLORED_LIGHT_BULB.route
                    )
                category to cause == ErrorCategory.COLORED_LIGHT_BULB to ErrorCause.DEVICE_UPDATE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_UPDATE_FAILED.label,
                        DeviceKind.COLORED_LIGHT_BULB.route
                    )
                category to cause == ErrorCategory.COLORED_LIGHT_BULB to ErrorCause.DEVICE_DELETE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_DELETE_FAILED.label,
                        DeviceKind.COLORED_LIGHT_BULB.route
                    )
                // Dimmable bulb details repeat the trio with its own route.
                category to cause == ErrorCategory.DIMMABLE_LIGHT_BULB to ErrorCause.DEVICE_COMMAND_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_COMMAND_FAILED.label,
                        DeviceKind.DIMMABLE_LIGHT_BULB.route
                    )
                category to cause == ErrorCategory.DIMMABLE_LIGHT_BULB to ErrorCause.DEVICE_UPDATE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_UPDATE_FAILED.label,
                        DeviceKind.DIMMABLE_LIGHT_BULB.route
                    )
                category to cause == ErrorCategory.DIMMABLE_LIGHT_BULB to ErrorCause.DEVICE_DELETE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_DELETE_FAILED.label,
                        DeviceKind.DIMMABLE_LIGHT_BULB.route
                    )
                // Door sensor details start with update, because this category has no
                // command-failure branch. Like its installation branches, it uses the
                // DOOR_WINDOW_SENSOR route.
                category to cause == ErrorCategory.DOOR_SENSOR to ErrorCause.DEVICE_UPDATE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_UPDATE_FAILED.label, DeviceKind.DOOR_WINDOW_SENSOR.route
                    )
                category to cause == ErrorCategory.DOOR_SENSOR to ErrorCause.DEVICE_DELETE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_DELETE_FAILED.label,
                        DeviceKind.DOOR_WINDOW_SENSOR.route
                    )
                // Motion sensor details map only update and delete.
                category to cause == ErrorCategory.MOTION_SENSOR to ErrorCause.DEVICE_UPDATE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_UPDATE_FAILED.label,
                        DeviceKind.MOTION_SENSOR.route
                    )
                category to cause == ErrorCategory.MOTION_SENSOR to ErrorCause.DEVICE_DELETE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_DELETE_FAILED.label,
                        DeviceKind.MOTION_SENSOR.route
                    )
                // Water leak details map only update and delete, as for the other sensors.
                category to cause == ErrorCategory.WATER_LEAK_SENSOR to ErrorCause.DEVICE_UPDATE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_UPDATE_FAILED.label,
                        DeviceKind.WATER_LEAK_SENSOR.route
                    )
                category to cause == ErrorCategory.WATER_LEAK_SENSOR to ErrorCause.DEVICE_DELETE_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_DELETE_FAILED.label,
                        DeviceKind.WATER_LEAK_SENSOR.route
                    )
                // THERMOSTAT has a single branch, for command failures, tagged with the
                // THERMOSTAT_DORDATIX route. Every other THERMOSTAT cause returns null, apart from
                // UNAUTHORIZED.
                category to cause == ErrorCategory.THERMOSTAT to ErrorCause.DEVICE_COMMAND_FAILED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.DEVICE_COMMAND_FAILED.label,
                        DeviceKind.THERMOSTAT_DORDATIX.route
                    )
                // CAMERA_DLINK maps six causes, all to DEVICE_DETAILS with the CAMERA_DLINK route
                // and an id taken from a matching DeviceErrorEvent label.
                category to cause == ErrorCategory.CAMERA_DLINK to ErrorCause.LIVE_ABORTED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.LIVE_ABORTED.label,
                        DeviceKind.CAMERA_DLINK.route
                    )
                // Quality problems during live view get their own label, separate from an aborted
                // live view.
                category to cause == ErrorCategory.CAMERA_DLINK to ErrorCause.LIVE_QUALITY_PB ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.LIVE_QUALITY_PB.label,
                        DeviceKind.CAMERA_DLINK.route
                    )
                // Playback is split into aborted and error, each with its own label.
                category to cause == ErrorCategory.CAMERA_DLINK to ErrorCause.VIDEO_PLAYBACK_ABORTED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.VIDEO_PLAYBACK_ABORTED.label,
                        DeviceKind.CAMERA_DLINK.route
                    )
                // The error counterpart of the aborted-playback branch above.
                category to cause == ErrorCategory.CAMERA_DLINK to ErrorCause.VIDEO_PLAYBACK_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.VIDEO_PLAYBACK_ERROR.label,
                        DeviceKind.CAMERA_DLINK.route
                    )
                // The cause CLOUD_RECORDING_MAX_CAMERAS_REACHED maps to the event
                // CLOUD_RECORDING_MAX_CAMERAS, which has no _REACHED suffix.
                category to cause == ErrorCategory.CAMERA_DLINK to ErrorCause.CLOUD_RECORDING_MAX_CAMERAS_REACHED ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.CLOUD_RECORDING_MAX_CAMERAS.label,
                        DeviceKind.CAMERA_DLINK.route
                    )
                // The same cause under DLINK_INSTALLATION gives the same label but the
                // DLINK_INSTALLATION step and a null param. The step is what separates the two
                // tags.
                category to cause == ErrorCategory.CAMERA_DLINK to ErrorCause.CLOUD_RECORDING_ACTIVATION_ERROR ->
                    ErrorTag(
                        InstallationStep.DEVICE_DETAILS,
                        DeviceErrorEvent.CLOUD_RECORDING_ACTIVATION_ERROR.label,
                        DeviceKind.CAMERA_DLINK.route
                    )
                // APPLICATION_LAUNCH maps a single cause. Everything else under it, apart from
                // UNAUTHORIZED, returns null.
                category to cause == ErrorCategory.APPLICATION_LAUNCH to ErrorCause.VERSION_ENABLER_ERROR ->
                    ErrorTag(InstallationStep.APPLICATION_LAUNCH, "version_enabler_error")
                // The provider installation block covers DORDATIX, LORVIVIK, DLINK, TUYASMART,
                // SMARTLIFE and KONYKS, each mapping the same four causes to the same four ids,
                // with only the step varying. For example, (LORVIVIK_INSTALLATION,
                // LIVEBOX_NOT_CONNECTED) gives ErrorTag(LORVIVIK_INSTALLATION,
                // "no_connected_livebox").
                category to cause == ErrorCategory.DORDATIX_INSTALLATION to ErrorCause.ACCOUNT_ALREADY_ASSOCIATED ->
                    ErrorTag(InstallationStep.DORDATIX_INSTALLATION, "account_already_associated")
                category to cause == ErrorCategory.DORDATIX_INSTALLATION to ErrorCause.INTERNAL_ERROR ->
                    ErrorTag(InstallationStep.DORDATIX_INSTALLATION, "internal_error")
                // The same id comes from LIVEBOX_NOT_CONNECTED in every provider category and in
                // the two KONYKS device categories at the end.
                category to cause == ErrorCategory.DORDATIX_INSTALLATION to ErrorCause.LIVEBOX_NOT_CONNECTED ->
                    ErrorTag(InstallationStep.DORDATIX_INSTALLATION, "no_connected_livebox")
                category to cause == ErrorCategory.DORDATIX_INSTALLATION to ErrorCause.HOME_NOT_ACTIVATED ->
                    ErrorTag(InstallationStep.DORDATIX_INSTALLATION, "no_activated_home")
                // LORVIVIK repeats the four DORDATIX mappings under its own step.
                category to cause == ErrorCategory.LORVIVIK_INSTALLATION to ErrorCause.ACCOUNT_ALREADY_ASSOCIATED ->
                    ErrorTag(InstallationStep.LORVIVIK_INSTALLATION, "account_already_associated")
                category to cause == ErrorCategory.LORVIVIK_INSTALLATION to ErrorCause.INTERNAL_ERROR ->
                    ErrorTag(InstallationStep.LORVIVIK_INSTALLATION, "internal_error")
                category to cause == ErrorCategory.LORVIVIK_INSTALLATION to ErrorCause.LIVEBOX_NOT_CONNECTED ->
                    ErrorTag(InstallationStep.LORVIVIK_INSTALLATION, "no_connected_livebox")
                category to cause == ErrorCategory.LORVIVIK_INSTALLATION to ErrorCause.HOME_NOT_ACTIVATED ->
                    ErrorTag(InstallationStep.LORVIVIK_INSTALLATION, "no_activated_home")
                // DLINK repeats the four shared mappings and then adds a fifth.
                category to cause == ErrorCategory.DLINK_INSTALLATION to ErrorCause.ACCOUNT_ALREADY_ASSOCIATED ->
                    ErrorTag(InstallationStep.DLINK_INSTALLATION, "account_already_associated")
                category to cause == ErrorCategory.DLINK_INSTALLATION to ErrorCause.INTERNAL_ERROR ->
                    ErrorTag(InstallationStep.DLINK_INSTALLATION, "internal_error")
                category to cause == ErrorCategory.DLINK_INSTALLATION to ErrorCause.LIVEBOX_NOT_CONNECTED ->
                    ErrorTag(InstallationStep.DLINK_INSTALLATION, "no_connected_livebox")
                category to cause == ErrorCategory.DLINK_INSTALLATION to ErrorCause.HOME_NOT_ACTIVATED ->
                    ErrorTag(InstallationStep.DLINK_INSTALLATION, "no_activated_home")
                // DLINK_INSTALLATION is the only provider category with a fifth cause. The
                // explicit null equals the default param, so this tag is equal to one built from
                // the two arguments alone.
                category to cause == ErrorCategory.DLINK_INSTALLATION to ErrorCause.CLOUD_RECORDING_ACTIVATION_ERROR ->
                    ErrorTag(
                        InstallationStep.DLINK_INSTALLATION,
                        DeviceErrorEvent.CLOUD_RECORDING_ACTIVATION_ERROR.label,
                        null
                    )
                // From here, the step names differ from their categories. TUYASMART_INSTALLATION
                // leads to TUYA_TUYASMART_INSTALLATION, SMARTLIFE_INSTALLATION to
                // TUYA_SMARTLIFE_INSTALLATION and KONYKS_INSTALLATION to TUYA_KONYKS_INSTALLATION.
                category to cause == ErrorCategory.TUYASMART_INSTALLATION to ErrorCause.ACCOUNT_ALREADY_ASSOCIATED ->
                    ErrorTag(InstallationStep.TUYA_TUYASMART_INSTALLATION, "account_already_associated")
                category to cause == ErrorCategory.TUYASMART_INSTALLATION to ErrorCause.INTERNAL_ERROR ->
                    ErrorTag(InstallationStep.TUYA_TUYASMART_INSTALLATION, "internal_error")
                category to cause == ErrorCategory.TUYASMART_INSTALLATION to ErrorCause.LIVEBOX_NOT_CONNECTED ->
                    ErrorTag(InstallationStep.TUYA_TUYASMART_INSTALLATION, "no_connected_livebox")
                category to cause == ErrorCategory.TUYASMART_INSTALLATION to ErrorCause.HOME_NOT_ACTIVATED ->
                    ErrorTag(InstallationStep.TUYA_TUYASMART_INSTALLATION, "no_activated_home")
                // SMARTLIFE repeats the four shared mappings under TUYA_SMARTLIFE_INSTALLATION.
                category to cause == ErrorCategory.SMARTLIFE_INSTALLATION to ErrorCause.ACCOUNT_ALREADY_ASSOCIATED ->
                    ErrorTag(InstallationStep.TUYA_SMARTLIFE_INSTALLATION, "account_already_associated")
                category to cause == ErrorCategory.SMARTLIFE_INSTALLATION to ErrorCause.INTERNAL_ERROR ->
                    ErrorTag(InstallationStep.TUYA_SMARTLIFE_INSTALLATION, "internal_error")
                category to cause == ErrorCategory.SMARTLIFE_INSTALLATION to ErrorCause.LIVEBOX_NOT_CONNECTED ->
                    ErrorTag(InstallationStep.TUYA_SMARTLIFE_INSTALLATION, "no_connected_livebox")
                category to cause == ErrorCategory.SMARTLIFE_INSTALLATION to ErrorCause.HOME_NOT_ACTIVATED ->
                    ErrorTag(InstallationStep.TUYA_SMARTLIFE_INSTALLATION, "no_activated_home")
                // KONYKS_INSTALLATION is a separate category from the KONYKS_SMARTPLUG and
                // KONYKS_LIGHTBULB categories below. Its branches do not match those.
                category to cause == ErrorCategory.KONYKS_INSTALLATION to ErrorCause.ACCOUNT_ALREADY_ASSOCIATED ->
                    ErrorTag(InstallationStep.TUYA_KONYKS_INSTALLATION, "account_already_associated")
                category to cause == ErrorCategory.KONYKS_INSTALLATION to ErrorCause.INTERNAL_ERROR ->
                    ErrorTag(InstallationStep.TUYA_KONYKS_INSTALLATION, "internal_error")
                category to cause == ErrorCategory.KONYKS_INSTALLATION to ErrorCause.LIVEBOX_NOT_CONNECTED ->
                    ErrorTag(InstallationStep.TUYA_KONYKS_INSTALLATION, "no_connected_livebox")
                category to cause == ErrorCategory.KONYKS_INSTALLATION to ErrorCause.HOME_NOT_ACTIVATED ->
                    ErrorTag(InstallationStep.TUYA_KONYKS_INSTALLATION, "no_activated_home")
                // && binds tighter than ||, so this reads (SMARTPLUG category and cause) or
                // (LIGHTBULB category and cause). Both categories share one step and id, and the
                // tag has no param, so a smartplug failure and a lightbulb failure give equal
                // tags.
                category == ErrorCategory.KONYKS_SMARTPLUG_INSTALLATION && cause == ErrorCause.BLUETOOTH_SCAN_DEVICE_NOT_DETECTED ||
                        category == ErrorCategory.KONYKS_LIGHTBULB_INSTALLATION && cause == ErrorCause.BLUETOOTH_SCAN_DEVICE_NOT_DETECTED ->
                    ErrorTag(InstallationStep.TUYA_BY_ORANGE_DEVICE_INSTALLATION, "device_not_detected")
                // WIFI_DEVICE_CONFIGURATION_FAILED is reported with the id
                // "failed_to_pair_device", not an id named after the cause.
                category == ErrorCategory.KONYKS_SMARTPLUG_INSTALLATION && cause == ErrorCause.WIFI_DEVICE_CONFIGURATION_FAILED ||
                        category == ErrorCategory.KONYKS_LIGHTBULB_INSTALLATION && cause == ErrorCause.WIFI_DEVICE_CONFIGURATION_FAILED ->
                    ErrorTag(InstallationStep.TUYA_BY_ORANGE_DEVICE_INSTALLATION, "failed_to_pair_device")
                // This gives the same id as the provider block, but with the shared
                // device-installation step, so only the step shows that a KONYKS device flow
                // failed.
                category == ErrorCategory.KONYKS_SMARTPLUG_INSTALLATION && cause == ErrorCause.LIVEBOX_NOT_CONNECTED ||
                        category == ErrorCategory.KONYKS_LIGHTBULB_INSTALLATION && cause == ErrorCause.LIVEBOX_NOT_CONNECTED ->
                    ErrorTag(InstallationStep.TUYA_BY_ORANGE_DEVICE_INSTALLATION, "no_connected_livebox")
                // The wifi-info fetch is split into a timeout and a not-found case, each with its
                // own id.
                category == ErrorCategory.KONYKS_SMARTPLUG_INSTALLATION && cause == ErrorCause.GET_LIVEBOX_WIFI_INFO_TIMEOUT ||
                        category == ErrorCategory.KONYKS_LIGHTBULB_INSTALLATION && cause == ErrorCause.GET_LIVEBOX_WIFI_INFO_TIMEOUT ->
                    ErrorTag(InstallationStep.TUYA_BY_ORANGE_DEVICE_INSTALLATION, "get_livebox_wifi_info_timeout")
                // Last mapped branch. Any KONYKS device cause not listed in these five branches,
                // apart from UNAUTHORIZED, reaches else and returns null.
                category == ErrorCategory.KONYKS_SMARTPLUG_INSTALLATION && cause == ErrorCause.GET_LIVEBOX_WIFI_INFO_NOT_FOUND ||
                        category == ErrorCategory.KONYKS_LIGHTBULB_INSTALLATION && cause == ErrorCause.GET_LIVEBOX_WIFI_INFO_NOT_FOUND ->
                    ErrorTag(InstallationStep.TUYA_BY_ORANGE_DEVICE_INSTALLATION, "get_livebox_wifi_info_not_found")
                else -> null
            }
    }
}
