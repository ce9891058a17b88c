/*
 * Defines a fixed set of configuration keys, each enum constant pairing a Kotlin name with the
 * string held in key. Comments group the constants into cameras, test tools, service
 * configuration, IoT manufacturers and a few other flags. Every name ending in ENABLED has a key
 * ending in _enabled.
 */
package com.orange.labs.smartfamily.config

/**
 * The name and the key string are independent: renaming a constant keeps its key, while editing
 * the string changes what any comparison on key matches.
 */
enum class ConfigKey(val key: String) {

    // Cameras
    CAM_DLINK_ENABLED("camera_dlink_enabled"),
    CAM_BOSCH_ENABLED("camera_bosch_enabled"),
    CAM_DLINKLITE_ENABLED("camera_dlink_lite_enabled"),
    /**
     * The key has a circle segment that the constant name lacks, so a text search for one form
     * will not find the other.
     */
    CAM_LOGITECH_ENABLED("camera_logitech_circle_enabled"),
    CAM_DORDATIX_ENABLED("camera_dordatix_enabled"),

    // Tools Test Mode
    TOOL_TEST_NOTIFICATION_ENABLED("tool_test_notification_enabled"),
    TOOL_TEST_CRASH_ENABLED("tool_test_crash_enabled"),
    /**
     * Unlike its neighbours the name lacks the TOOL_ prefix and ENABLED suffix, though its key has
     * both.
     */
    TEST_WHATSNEW("tool_test_whatsnew_enabled"),
    TOOL_TEST_THIRD_PARTY_ENABLED("tool_test_third_party_enabled"),
    TOOL_RESET_CONSENT_ENABLED("tool_reset_consent_enabled"),

    TOOL_SHOW_USER_ON_DASHBOARD_CONFIG("tool_show_user_on_dashboard_config"),

    // Configuration Services
    FAQ_CONFIG("faq_config"),
    DORDATIX_CONFIG("dordatix_config"),
    HUE_CONFIG("hue_config"),
    ORANGE_STORE_URL_BY_ZONE("orange_store_url_by_zone"),
    VOUCHER_ORANGE_STORE_URL_BY_ZONE("voucher_orange_store_url_by_zone"),
    VOICE_ASSISTANTS_ORANGE_STORE_URL_BY_ZONE("voice_assistants_orange_store_url_by_zone"),

    AVAILABLE_SMARTUSES("available_smartuses"),
    CATALOG_DEVICE_TYPES("catalog_device_types"),


    // IoT manufacturers
    DLINK_INSTALLATION_ENABLED("dlink_installation_enabled"),
    TUYA_ONE_STEP_INSTALLATION_ENABLED("tuya_one_step_installation_enabled"),
    TUYA_BULB_ONE_STEP_INSTALLATION_ENABLED("tuya_bulb_one_step_installation_enabled"),
    TUYA_INSTALLATION_ENABLED("tuya_installation_enabled"),
    TUYA_KONYKS_INSTALLATION_ENABLED("tuya_konyks_installation_enabled"),
    WALL_SWITCH_INSTALLATION_ENABLED("wall_switch_installation_enabled"),

    GOOGLE_HOME_ENABLED("google_home_enabled"),
    AMAZON_ALEXA_ENABLED("amazon_alexa_enabled"),
    SURVEY_URL("survey_url"),
    LORVIVIK_CONFIG("lorvivik_config"),
    DLINK_CONFIG("dlink_config"),
    TUYA_CONFIG("tuya_config"),

    VOUCHER_CONFIG("voucher_config"),

    DEACTIVATE_RCU_ENABLED("deactivate_rcu_enabled"),

    OPERATION_MESSAGE("operation_message"),
    /**
     * Adding a constant after this one needs a comma here first.
     */
    SLOW_APIS("slow_apis")

}
