/*
 * Names user interface interactions such as taps on settings links, install helpers, camera
 * retries, service and authorization changes and group actions, each mapped to a fixed label
 * string. Labels follow several patterns: verb-first like check_ and need_, go_to_ for navigation,
 * and go_to_faq_ for help links, and they often differ from the constant names. Editing a label
 * changes the text read through label; renaming a constant does not.
 */
package app.analytics

enum class UiEvent(val label: String) {
    /**
     * Shares the label unknown with InstallationStep.UNKNOWN.
     */
    UNKNOWN("unknown"),
    MAINTENANCE_RETRY("maintenance_retry"),
    PULL_TO_REFRESH("pull_to_refresh"),

    // application slideshow
    SLIDESHOW_FINISH("slideshow_finish"),
    SLIDESHOW_IGNORE("slideshow_ignore"),

    // home selection
    ONBOARDING_LOGIN("login_home"),
    ONBOARDING_ACCEPT_CGU_BUTTON("accept_cgu"),
    ONBOARDING_CONSULT_CGU_LINK("consult_cgu"),
    HOME_GO_TO_DASHBOARD("home_go_to_dashboard"),
    HOME_GO_TO_SMARTUSES("home_go_to_smartuses"),
    HOME_GO_TO_SETTINGS("home_go_to_settings"),
    HOME_GO_TO_GROUPS("home_go_to_groups"),

    // dashboard events
    DASHBOARD_GO_TO_ORANGE_STORE("dashboard_go_to_orange_store"),
    DASHBOARD_GO_TO_ORANGE_STORE_FROM_VOUCHER("dashboard_go_to_orange_store_from_voucher"),
    /**
     * This label lacks the dashboard_ prefix used by the two entries above.
     */
    DASHBOARD_GO_TO_LORVIVIK_DASHBOARD("go_to_lorvivik_dashboard"),
    EDIT_MEMBER_LOGOUT("edit_member_logout"),
    /**
     * Bulb entries come in SHOW_ tab and SELECT_ value pairs, repeated below for bulbs groups with
     * a bulbs_group_ infix; DeviceEvent holds the matching ambiance selections.
     */
    SHOW_BULB_COLOR_TAB("show_bulb_color_tab"),
    SHOW_BULB_TEMPERATURE_TAB("show_bulb_temperature_tab"),
    SHOW_BULB_AMBIANCE_TAB("show_bulb_ambiance_tab"),
    SELECT_BULB_COLOR("select_bulb_color"),
    SELECT_BULB_WHITE_TEMPERATURE("select_bulb_white_temperature"),
    SHOW_BULBS_GROUP_COLOR_TAB("show_bulbs_group_color_tab"),
    SHOW_BULBS_GROUP_TEMPERATURE_TAB("show_bulbs_group_temperature_tab"),
    SHOW_BULBS_GROUP_AMBIANCE_TAB("show_bulbs_group_ambiance_tab"),
    SELECT_BULBS_GROUP_COLOR("select_bulbs_group_color"),
    SELECT_BULBS_GROUP_WHITE_TEMPERATURE("select_bulbs_group_white_temperature"),

    DORBEVIO_CATALOG_GO_TO_MY_SMARTUSES("dorbevio_catalog_go_to_my_smartuses"),

    // params events
    SETTINGS_GO_TO_MY_PROFILE("settings_go_to_my_profile"),
    SETTINGS_GO_TO_MY_SMARTUSES("settings_go_to_my_smartuses"),
    SETTINGS_GO_TO_FAQ("settings_go_to_faq"),
    SETTINGS_GO_TO_ABOUT("settings_go_to_about"),
    SETTINGS_GO_TO_THIRD_PARTY_ACCOUNTS("settings_go_to_third_party_accounts"),
    SETTINGS_GO_TO_VOICE_ASSISTANTS("settings_go_to_voice_assistants"),
    SETTINGS_GO_TO_THIRD_PARTY_SOFTWARE("settings_go_to_third_party_software"),
    SETTINGS_GO_TO_LEGAL_INFORMATION("settings_go_to_legal_information"),
    SETTINGS_GO_TO_CGU("settings_go_to_cgu"),
    SETTINGS_GO_TO_GDPR("settings_go_to_gdpr"),
    SETTINGS_GO_TO_ORANGE_STORE("settings_go_to_orange_store"),
    SETTINGS_GO_TO_SLIDESHOW("settings_go_to_slideshow"),
    SETTINGS_GO_TO_TRUST_BADGE("settings_go_to_trust_badge"),
    SETTINGS_GO_TO_SURVEY("settings_go_to_survey"),
    /**
     * These three lack the settings_ prefix even though they sit with the settings entries.
     */
    GO_TO_GOOGLE_ASSISTANT("go_to_google_assistant"),
    GO_TO_ALEXA_ASSISTANT("go_to_alexa_assistant"),
    GO_TO_INFOS_SPEAKERS("go_to_infos_speakers"),

    LIGHT_BULB_CHOICE("go_to_light_bulb_choice"),
    SMART_PLUG_CHOICE("go_to_smart_plug_choice"),

    /**
     * Labels omit deep_link; the help entry points at a go_to_faq_ label.
     */
    DEEP_LINK_CAMERA_INSTALL("go_to_camera_install"),
    DEEP_LINK_CAMERA_HELP("go_to_faq_camera_install"),

    /**
     * Stream and record retry and relaunch come in parallel pairs; the stream labels spell
     * videostream as one word.
     */
    CAMERA_VIDEO_STREAM_RETRY("camera_videostream_retry"),
    CAMERA_VIDEO_STREAM_RELAUNCH("camera_videostream_relaunch"),
    CAMERA_VIDEO_RECORD_RETRY("camera_video_record_retry"),
    CAMERA_VIDEO_RECORD_RELAUNCH("camera_video_record_relaunch"),
    CAMERA_INSTALL_GO_TO_TRUST_BADGE("camera_install_go_to_trust_badge"),

    DLINK_LIVE_ACCESS("dlink_live_access"),
    DLINK_RECORD_ACCESS("dlink_record_access"),
    /**
     * Label moves go_to_faq to the front and recording to the end.
     */
    DLINK_CLOUD_RECORDING_GO_TO_FAQ("go_to_faq_dlink_recording"),
    DLINK_ACCEPT_CLOUD_ACTIVATION("dlink_accept_cloud_activation"),
    DLINK_CANCEL_CLOUD_ACTIVATION("dlink_cancel_cloud_activation"),

    CONTEXT_ERROR_GO_TO_FAQ("context_error_go_to_faq"),
    CONTEXT_WARN_GO_TO_FAQ("context_warn_go_to_faq"),

    /**
     * Low battery help labels follow go_to_faq_low_battery_ plus the device kind.
     */
    LOW_BATTERY_DOOR_SENSOR_HELP("go_to_faq_low_battery_door_sensor"),
    LOW_BATTERY_MOTION_SENSOR_HELP("go_to_faq_low_battery_motion_sensor"),
    LOW_BATTERY_WATER_LEAK_SENSOR_HELP("go_to_faq_low_battery_water_leak_sensor"),
    LOW_BATTERY_WALL_SWITCH_HELP("go_to_faq_low_battery_wall_switch"),


    /**
     * Disconnected help labels follow go_to_faq_disconnected_ plus the device kind, including
     * groups.
     */
    DISCONNECTED_DOOR_SENSOR_HELP("go_to_faq_disconnected_door_sensor"),
    DISCONNECTED_MOTION_SENSOR_HELP("go_to_faq_disconnected_motion_sensor"),
    DISCONNECTED_SMART_PLUG_HELP("go_to_faq_disconnected_smart_plug"),
    DISCONNECTED_COLOR_LIGHT_BULB_HELP("go_to_faq_disconnected_color_light_bulb"),
    DISCONNECTED_WHITE_LIGHT_BULB_HELP("go_to_faq_disconnected_white_light_bulb"),
    DISCONNECTED_WATER_LEAK_SENSOR_HELP("go_to_faq_disconnected_water_leak_sensor"),
    DISCONNECTED_WALL_SWITCH_HELP("go_to_faq_disconnected_wall_switch"),
    DISCONNECTED_GROUP_HELP("go_to_faq_disconnected_group"),

    /**
     * HUE labels put the verb first and drop colored_light_bulb; the download label names the
     * philips_hue app.
     */
    HUE_COLORED_LIGHT_BULB_INSTALL_CHECK("check_hue_install"),
    HUE_COLORED_LIGHT_BULB_INSTALL_HELP("need_hue_help"),
    HUE_COLORED_LIGHT_BULB_INSTALL_PAIRING("validate_hue_pairing"),
    HUE_COLORED_LIGHT_BULB_INSTALL_CONTINUE("continue_hue_install"),
    HUE_COLORED_LIGHT_BULB_INSTALL_APP_DOWNLOAD("go_to_philips_hue_app_download"),

    /**
     * Each third-party install block uses check_, need_ and go_to_ app download labels; DORDATIX
     * and LORVIVIK also have a continue_ entry, while DLINK, SMARTLIFE, TUYASMART and KONYKS do
     * not.
     */
    DORDATIX_INSTALL_CHECK("check_dordatix_install"),
    DORDATIX_INSTALL_HELP("need_dordatix_help"),
    DORDATIX_INSTALL_CONTINUE("continue_dordatix_install"),
    DORDATIX_INSTALL_APP_DOWNLOAD("go_to_dordatix_app_download"),

    GO_TO_LORVIVIK_INSTALL_FROM_DEEP_LINK("go_to_lorvivik_install_from_deep_link"),
    LORVIVIK_INSTALL_CHECK("check_lorvivik_install"),
    LORVIVIK_INSTALL_HELP("need_lorvivik_help"),
    LORVIVIK_INSTALL_CONTINUE("continue_lorvivik_install"),
    LORVIVIK_INSTALL_APP_DOWNLOAD("go_to_lorvivik_app_download"),

    DLINK_INSTALL_CHECK("check_dlink_install"),
    DLINK_INSTALL_HELP("need_dlink_help"),
    DLINK_INSTALL_APP_DOWNLOAD("go_to_dlink_app_download"),

    SMARTLIFE_INSTALL_CHECK("check_smartlife_install"),
    SMARTLIFE_INSTALL_HELP("need_smartlife_help"),
    SMARTLIFE_INSTALL_APP_DOWNLOAD("go_to_smartlife_app_download"),

    TUYASMART_INSTALL_CHECK("check_tuyasmart_install"),
    TUYASMART_INSTALL_HELP("need_tuyasmart_help"),
    TUYASMART_INSTALL_APP_DOWNLOAD("go_to_tuyasmart_app_download"),

    KONYKS_INSTALL_CHECK("check_konyks_install"),
    KONYKS_INSTALL_HELP("need_konyks_help"),
    KONYKS_INSTALL_APP_DOWNLOAD("go_to_konyks_app_download"),

    /**
     * Apart from the help entry, these labels carry no tuya_by_orange part: two are go_to_faq_
     * links and one is activate_bluetooth.
     */
    TUYA_BY_ORANGE_INSTALL_HELP("need_tuya_by_orange_help"),
    TUYA_BY_ORANGE_INSTALL_FIND_WIFI_PASSWORD("go_to_faq_find_wifi_password"),
    TUYA_BY_ORANGE_INSTALL_HELP_WIFI("go_to_faq_help_wifi"),
    TUYA_BY_ORANGE_INSTALL_ACTIVATE_BLUETOOTH("activate_bluetooth"),

    WALL_SWITCH_INSTALL("go_to_wall_switch_install"),
    CGU_REVOKE("cgu_revoke"),

    /**
     * Deactivate and reset flows each have a settings_go_to_ entry plus action, confirm and cancel
     * entries, while reactivation has a single action entry; the RCU block below follows the same
     * shape.
     */
    SETTINGS_GO_TO_DEACTIVATE_SERVICE("settings_go_to_deactivate_service"),
    DEACTIVATE_SERVICE_ACTION("deactivate_service_action"),
    DEACTIVATE_SERVICE_CONFIRM("deactivate_service_confirm"),
    DEACTIVATE_SERVICE_CANCEL("deactivate_service_cancel"),
    REACTIVATE_SERVICE_ACTION("reactivate_service_action"),
    DEACTIVATE_DORBEVIO_POPUP("deactivate_dorbevio_popup"),
    SETTINGS_GO_TO_RESET_SERVICE("settings_go_to_reset_service"),
    RESET_SERVICE_ACTION("reset_service_action"),
    RESET_SERVICE_CONFIRM("reset_service_confirm"),
    RESET_SERVICE_CANCEL("reset_service_cancel"),

    SETTINGS_GO_TO_RCU_AUTHORIZATION("settings_go_to_rcu_authorization"),
    DEACTIVATE_RCU_AUTHORIZATION("deactivate_rcu_authorization"),
    DEACTIVATE_RCU_AUTHORIZATION_CONFIRM("deactivate_rcu_authorization_confirm"),
    DEACTIVATE_RCU_AUTHORIZATION_CANCEL("deactivate_rcu_authorization_cancel"),
    REACTIVATE_RCU_AUTHORIZATION("reactivate_rcu_authorization"),

    UPDATE_APPLICATION("update_application"),
    UPDATE_APPLICATION_LATER("update_application_later"),

    /**
     * Account detail labels follow go_to_ plus the third party and _account_details, one for each
     * install block above except HUE and TUYA_BY_ORANGE.
     */
    GO_TO_DORDATIX_ACCOUNT_DETAILS("go_to_dordatix_account_details"),
    GO_TO_LORVIVIK_ACCOUNT_DETAILS("go_to_lorvivik_account_details"),
    GO_TO_DLINK_ACCOUNT_DETAILS("go_to_dlink_account_details"),
    GO_TO_SMARTLIFE_ACCOUNT_DETAILS("go_to_smartlife_account_details"),
    GO_TO_TUYASMART_ACCOUNT_DETAILS("go_to_tuyasmart_account_details"),
    GO_TO_KONYKS_ACCOUNT_DETAILS("go_to_konyks_account_details"),

    /**
     * Labels gain a go_to_ prefix the constant names lack.
     */
    CONFIGURE_DORBEVIO("go_to_configure_dorbevio"),
    SHOW_DORBEVIO_CATALOG("go_to_dorbevio_catalog"),

    APP_LAUNCH_FROM_DEEP_LINK("app_launch_from_deep_link"),

    /**
     * These four labels are single words, and each has a group_action_ counterpart below.
     */
    OPEN("open"),
    CLOSE("close"),
    STOP("stop"),
    MY("my"),
    GROUP_ACTION_OPEN("group_action_open"),
    GROUP_ACTION_CLOSE("group_action_close"),
    GROUP_ACTION_STOP("group_action_stop"),
    GROUP_ACTION_MY("group_action_my"),

    /**
     * GROUP_SAVING ends the list with no trailing comma, so appending an entry requires adding
     * one.
     */
    GO_TO_GROUP_CREATION("go_to_group_creation"),
    GROUP_SAVING("group_saving")
}
