/*
 * Lists user actions on devices, routines, cameras, third-party accounts and groups, each mapped
 * to a fixed label string. Code reading label gets that text, not the constant name, so renaming a
 * constant leaves the text unchanged while editing a label changes it everywhere label is read.
 */
package app.analytics

enum class DeviceEvent(val label: String) {
    /**
     * The label is just camera, with no go_to_ or action_ prefix, unlike most entries here.
     */
    DEVICE_CAMERA_CLICK("camera"),

    // home
    DASHBOARD_CONFIGURE_ROUTINE("dashboard_configure_routine"),
    DASHBOARD_EXECUTE_ROUTINE("dashboard_execute_routine"),
    DORBEVIO_CATALOG_FILTER_BY_DEVICE_TYPE("dorbevio_catalog_filter_by_device_type"),
    DORBEVIO_CATALOG_SELECT_DORBEVIO("dorbevio_catalog_select_dorbevio"),
    DORBEVIO_DETAILS_GO_TO_ORANGE_STORE("dorbevio_details_go_to_orange_store"),
    DORBEVIO_CONFIGURE_DORBEVIO("dorbevio_configure_dorbevio"),
    DORBEVIO_ACTIVATE_DORBEVIO("dorbevio_activate_dorbevio"),
    DORBEVIO_DELETE_DORBEVIO("dorbevio_delete_dorbevio"),
    DORBEVIO_UPDATE_DORBEVIO("dorbevio_update_dorbevio"),
    DORBEVIO_SUSPEND_DORBEVIO("dorbevio_suspend_dorbevio"),
    DORBEVIO_RESUME_DORBEVIO("dorbevio_resume_dorbevio"),
    /**
     * Same constant name as InstallationStep.DEVICE_DETAILS and ScreenName.DEVICE_DETAILS, but
     * each enum carries a different label, so qualify the enum when importing.
     */
    DEVICE_DETAILS("go_to_device_details"),

    CAMERA_VIDEO_STREAM_PLAY_PAUSE("camera_videostream_play_pause"),
    CAMERA_VIDEO_STREAM_SOUND("camera_videostream_sound"),
    CAMERA_VIDEO_RECORD_PLAY_PAUSE("camera_video_record_play_pause"),
    CAMERA_VIDEO_RECORD_SOUND("camera_video_record_sound"),
    /**
     * The label names dlink, unlike the constant's wording.
     */
    CAMERA_ENABLE_CLOUD_RECORDING("dlink_camera_recording_activation"),
    ACTION_ON_OFF("action_on_off"),
    ACTION_SET_LEVEL("action_set_level"),

    DEVICE_MODIFICATION("go_to_device_modification"),
    DEVICE_MODIFICATION_VALIDATE("validate_device_modification"),
    DEVICE_DELETING("delete_device"),

    // Alert Settings
    CHANGE_NOTIFICATION_SETTINGS("change_notification_settings"),

    // Wall switch
    WALL_SWITCH_CONFIGURE("go_to_wall_switch_configuration"),

    DEVICE_INSTALL("go_to_device_install"),
    /**
     * Label is the generic go_to_install, while DEVICE_INSTALL above uses go_to_device_install.
     */
    THIRD_PARTY_INSTALL("go_to_install"),

    ERROR_GO_TO_FAQ("error_go_to_faq"),

    THIRD_PARTY_ACCOUNT_DISSOCIATE("action_third_party_account_dissociate"),

    APP_DETECTION_AUTHORIZATION("app_detection_authorization"),
    THIRD_PARTY_DETECTION("third_party_detection"),
    CAMERA_DETECTION("camera_detection"),

    THIRD_PARTY_ASSOCIATION_DECLINED("message_third_party_declined"),
    THIRD_PARTY_ASSOCIATION_ACCEPTED("message_third_party_accepted"),

    /**
     * These three labels drop the DORDATIX prefix of the constant names.
     */
    DORDATIX_SELECT_THERMOSTAT_MODE("select_thermostat_mode"),
    DORDATIX_INCREASE_THERMOSTAT_TARGET_TEMPERATURE("increase_thermostat_target_temperature"),
    DORDATIX_DECREASE_THERMOSTAT_TARGET_TEMPERATURE("decrease_thermostat_target_temperature"),

    SELECT_BULB_AMBIANCE("select_bulb_ambiance"),
    SELECT_BULBS_GROUP_AMBIANCE("select_bulbs_group_ambiance"),

    GROUP_DETAILS("go_to_group_details"),
    GROUP_DETAILS_EDIT("go_to_group_update"),
    GROUP_ACTION_ON_OFF("group_action_on_off"),
    SELECT_BULBS_GROUP_LUMINOSITY("select_bulbs_group_luminosity"),
    GROUP_DETAILS_EDIT_VALIDATE("modify_group_validate"),
    GROUP_DETAILS_UPDATE_DEVICES("go_to_group_devices_update"),
    /**
     * The trailing comma after the last constant is legal Kotlin, so a new entry can be appended
     * below it.
     */
    GROUP_DETAILS_EDIT_DELETE("delete_group"),
}
