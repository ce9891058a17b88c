/*
 * Lists named screens and popups, each tied to a fixed lowercase snake_case route string. A
 * constant's name and its route often differ, so renaming a constant leaves its route unchanged,
 * while editing a route string changes what every reader of route gets. Every route here is
 * distinct, so a lookup by route finds at most one constant.
 */
package app.analytics

/**
 * The route property has the same name and type as the one in Routable, but the enum does not
 * declare that interface, so a ScreenTag is not a Routable.
 */
enum class ScreenTag(val route: String) {
    /**
     * NONE is an ordinary constant with the route "none", so it counts as a value wherever a
     * ScreenTag is expected, unlike null.
     */
    NONE("none"),
    MAINTENANCE_MESSAGE("maintenance_message"),
    /**
     * The route spells snack bar as two words, "error_snack_bar", unlike the constant name.
     */
    ERROR_SNACKBAR("error_snack_bar"),
    APP_PRESENTATION_SLIDESHOW("app_presentation_slideshow"),
    APP_NEW_FEATURES_SLIDESHOW("app_new_features_slideshow"),
    /**
     * Onboarding routes do not follow the constant names: the splash screen route drops the
     * onboarding prefix, and the login screen's route is "home_page".
     */
    ONBOARDING_SPLASHSCREEN("splash_screen"),
    ONBOARDING_LOGIN("home_page"),
    ONBOARDING_CREATE_HOME_CGU("create_cgu"),
    /**
     * The finalize step's route is "create_on_going", so a search for the word finalize will not
     * find it.
     */
    ONBOARDING_CREATE_HOME_FINALIZE("create_on_going"),
    HOME_DASHBOARD("dashboard"),

    CONTEXT_ERROR("context_error"),
    CONTEXT_APP_DETECTION_AUTHORIZATION("context_app_detection_authorization"),
    CONTEXT_THIRD_PARTY_ASSOCIATE("context_third_party_associate"),
    CONTEXT_OP_INFO("context_op_info"),
    CONTEXT_OP_ERROR("context_op_error"),
    EDIT_MEMBER("edit_member"),

    SETTINGS("settings"),
    ABOUT("about"),
    VOICE_ASSISTANTS("voice_assistants"),
    THIRD_PARTY_SOFTWARE("third_party_software"),
    LEGAL_INFORMATION("legal_information"),
    CGU_DETAILS("cgu_details"),
    GDPR_DETAILS("gdpr_details"),
    DEACTIVATE_SERVICE("deactivate_service"),
    /**
     * Popups are separate constants from the pages that open them, with a _popup suffix on the
     * route, e.g. DEACTIVATE_SERVICE versus DEACTIVATE_SERVICE_POPUP.
     */
    DEACTIVATE_SERVICE_POPUP("deactivate_service_popup"),
    REACTIVATE_SERVICE("reactivate_service"),
    RESET_SERVICE("reset_service"),
    RESET_SERVICE_POPUP("reset_service_popup"),
    RCU_AUTHORIZATION("rcu_authorization"),
    DEACTIVATE_RCU_POPUP("deactivate_rcu_popup"),

    // Groups
    GROUPS("group_list_management"),
    GROUPS_CREATION_TYPE_CHOICE("group_creation_type_choice"),
    GROUP_DETAILS("group_details_page"),
    /**
     * Editing a group uses an update_page route, not edit, the same way as DEVICE_EDIT.
     */
    GROUP_DETAILS_EDIT("group_update_page"),

    // DorbeVio
    DORBEVIO_CATALOG("dorbevio_catalog"),
    /**
     * Every DorbeVio route begins with dorbevio_, and unlike most device pages below, none of them
     * ends in _page.
     */
    DORBEVIO_CATALOG_PER_DEVICE_TYPE("dorbevio_catalog_per_device_type"),
    DORBEVIO_MY_SMARTUSES_LIST("dorbevio_my_smartuses_list"),
    DORBEVIO_DETAILS("dorbevio_details"),
    DORBEVIO_CONFIGURATION_TUNNEL("dorbevio_configuration_tunnel"),
    DORBEVIO_RECAP("dorbevio_recap"),
    DORBEVIO_EDIT("dorbevio_edit"),
    DORBEVIO_PARAMETER_EDIT("dorbevio_parameter_edit"),
    /**
     * Tunnel steps share the dorbevio_tunnel_ prefix, and their routes match the constant names
     * except for DORBEVIO_TUNNEL_LABEL.
     */
    DORBEVIO_TUNNEL_HOUR_INPUT("dorbevio_tunnel_hour_input"),
    DORBEVIO_TUNNEL_DURATION_INPUT("dorbevio_tunnel_duration_input"),
    DORBEVIO_TUNNEL_DEVICE_SELECTION("dorbevio_tunnel_device_selection"),
    DORBEVIO_TUNNEL_COMPOSITE_DEVICE_SELECTION("dorbevio_tunnel_composite_device_selection"),
    DORBEVIO_TUNNEL_WEEKLY_SCHEDULE("dorbevio_tunnel_weekly_schedule"),
    DORBEVIO_TUNNEL_SCHEDULE("dorbevio_tunnel_schedule"),
    DORBEVIO_TUNNEL_CAMERA_REDIRECT("dorbevio_tunnel_camera_redirect"),
    DORBEVIO_TUNNEL_PREFERRED_CAMERA_REDIRECT("dorbevio_tunnel_preferred_camera_redirect"),
    /**
     * The label step is recorded under the route "dorbevio_tunnel_name_input".
     */
    DORBEVIO_TUNNEL_LABEL("dorbevio_tunnel_name_input"),
    DORBEVIO_SMART_PLUG_SETTINGS("dorbevio_smart_plug_settings"),
    DORBEVIO_SHUTTER_SETTINGS("dorbevio_shutter_settings"),

    // Device installation
    DEVICE_CHOICE("device_choice_page"),
    BULB_CHOICE("bulb_choice_page"),
    PLUG_CHOICE("plug_choice_page"),
    /**
     * Device edit uses the route "device_update_page", like the group edit screen.
     */
    DEVICE_EDIT("device_update_page"),
    DEVICE_DETAILS("device_details_page"),
    /**
     * Energy history has two routes: this one ends in _empty, and the other, with no EMPTY in its
     * name, ends in _calculated.
     */
    DEVICE_DETAILS_PLUG_ENERGY_CONSUMPTION_HISTORY_EMPTY("device_details_plug_energy_history_empty"),
    DEVICE_DETAILS_PLUG_ENERGY_CONSUMPTION_HISTORY("device_details_plug_energy_history_calculated"),
    DEVICE_DETAILS_THERMOSTAT_SCHEDULE_MODE("device_details_thermostat_schedule_mode"),
    DEVICE_DETAILS_THERMOSTAT_FROST_MODE("device_details_thermostat_frost_mode"),
    DEVICE_DETAILS_THERMOSTAT_AWAY_MODE("device_details_thermostat_away_mode"),
    DEVICE_DETAILS_THERMOSTAT_MANUAL_MODE("device_details_thermostat_manual_mode"),
    DEVICE_DETAILS_CAMERA_END_OF_STREAM("device_details_camera_end_of_stream"),
    CAMERA_INSTALLATION("camera_installation_page"),
    DEVICE_INSTALLATION_TEST("device_installation_test"),
    HUE_BRIDGE_INSTALLATION_CHECK("hue_bridge_installation_check_page"),
    HUE_BRIDGE_BUTTON_PAIRING_PAGE("hue_bridge_button_pairing_page"),
    /**
     * The bulb discovery route names colored Hue bulbs, "discovered_hue_colored_bulb_page", which
     * the constant name does not mention.
     */
    HUE_BRIDGE_BULB_DISCOVERY("discovered_hue_colored_bulb_page"),
    /**
     * Each integration repeats the same set of check, webviews, waiting, discovered devices and no
     * device. The discovered routes start with discovered_ rather than with the integration name.
     */
    DORDATIX_INSTALLATION_CHECK("dordatix_installation_check_page"),
    DORDATIX_INSTALLATION_WEBVIEWS("dordatix_installation_webviews_page"),
    DORDATIX_INSTALLATION_WAITING("dordatix_installation_waiting_page"),
    DORDATIX_INSTALLATION_DISCOVERED_DEVICES("discovered_dordatix_devices_page"),
    DORDATIX_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE("discovered_dordatix_no_device_page"),
    LORVIVIK_INSTALLATION_CHECK("lorvivik_installation_check_page"),
    LORVIVIK_INSTALLATION_WEBVIEWS("lorvivik_installation_webviews_page"),
    LORVIVIK_INSTALLATION_WAITING("lorvivik_installation_waiting_page"),
    LORVIVIK_INSTALLATION_DISCOVERED_DEVICES("discovered_lorvivik_devices_page"),
    LORVIVIK_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE("discovered_lorvivik_no_device_page"),
    /**
     * LORVIVIK_DASHBOARD is the only integration dashboard here, and its route has no _page
     * suffix.
     */
    LORVIVIK_DASHBOARD("lorvivik_dashboard"),
    DLINK_INSTALLATION_CHECK("dlink_installation_check_page"),
    DLINK_INSTALLATION_WEBVIEWS("dlink_installation_webviews_page"),
    DLINK_INSTALLATION_WAITING("dlink_installation_waiting_page"),
    DLINK_INSTALLATION_DISCOVERED_DEVICES("discovered_dlink_devices_page"),
    /**
     * DLINK alone has an extra discovered-devices route for more than three devices, next to its
     * regular and empty ones.
     */
    DLINK_INSTALLATION_DISCOVERED_DEVICES_MORE_THAN_3("discovered_dlink_more_than_3_devices_page"),
    DLINK_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE("discovered_dlink_no_device_page"),
    /**
     * The three cloud activation routes exist only for DLINK: activation, already activated and
     * waiting.
     */
    DLINK_INSTALLATION_CLOUD_ACTIVATION("dlink_installation_cloud_activation_page"),
    DLINK_INSTALLATION_CLOUD_ALREADY_ACTIVATED("dlink_installation_cloud_already_activated_page"),
    DLINK_INSTALLATION_CLOUD_ACTIVATION_WAITING("dlink_installation_cloud_activation_waiting_page"),
    SMARTLIFE_INSTALLATION_CHECK("smartlife_installation_check_page"),
    SMARTLIFE_INSTALLATION_WEBVIEWS("smartlife_installation_webviews_page"),
    SMARTLIFE_INSTALLATION_WAITING("smartlife_installation_waiting_page"),
    SMARTLIFE_INSTALLATION_DISCOVERED_DEVICES("discovered_smartlife_devices_page"),
    SMARTLIFE_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE("discovered_smartlife_no_device_page"),
    TUYASMART_INSTALLATION_CHECK("tuyasmart_installation_check_page"),
    TUYASMART_INSTALLATION_WEBVIEWS("tuyasmart_installation_webviews_page"),
    TUYASMART_INSTALLATION_WAITING("tuyasmart_installation_waiting_page"),
    TUYASMART_INSTALLATION_DISCOVERED_DEVICES("discovered_tuyasmart_devices_page"),
    TUYASMART_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE("discovered_tuyasmart_no_device_page"),
    KONYKS_INSTALLATION_CHECK("konyks_installation_check_page"),
    KONYKS_INSTALLATION_WEBVIEWS("konyks_installation_webviews_page"),
    KONYKS_INSTALLATION_WAITING("konyks_installation_waiting_page"),
    KONYKS_INSTALLATION_DISCOVERED_DEVICES("discovered_konyks_devices_page"),
    KONYKS_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE("discovered_konyks_no_device_page"),

    // App version
    VERSION_MANDATORY_UPDATE("force_update_app_version"),
    /**
     * Both update routes end in _app_version, and the mandatory case is recorded as
     * "force_update_app_version".
     */
    VERSION_OPTIONAL_UPDATE("optional_update_app_version"),

    // Third party accounts
    THIRD_PARTY_ACCOUNT_LIST("third_party_account_list"),
    /**
     * Account detail routes follow <integration>_account_details for each of the six integrations
     * listed.
     */
    DORDATIX_ACCOUNT_DETAILS("dordatix_account_details"),
    LORVIVIK_ACCOUNT_DETAILS("lorvivik_account_details"),
    DLINK_ACCOUNT_DETAILS("dlink_account_details"),
    SMARTLIFE_ACCOUNT_DETAILS("smartlife_account_details"),
    TUYASMART_ACCOUNT_DETAILS("tuyasmart_account_details"),
    KONYKS_ACCOUNT_DETAILS("konyks_account_details")
}
