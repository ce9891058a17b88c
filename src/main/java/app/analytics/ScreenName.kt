/*
 * Names app screens, each mapped to a fixed label string; NONE supplies a value labelled none.
 * Several labels differ from their constant names, so match by label, not by name, when looking
 * for them elsewhere.
 */
package app.analytics

enum class ScreenName(val label: String) {
    NONE("none"),

    // on-boarding slideshows
    APP_PRESENTATION_SLIDESHOW_STEP("app_presentation_slideshow_step"),
    /**
     * Label uses singular feature although the constant says FEATURES.
     */
    APP_NEW_FEATURES_SLIDESHOW_STEP("app_new_feature_slideshow_step"),

    // on-boarding screens
    ONBOARDING_CREATE_HOME_NOT_ELIGIBLE("create_not_eligible"),

    DEVICE_INSTALLATION_BEFORE_PAIRING("device_installation_before_pairing"),
    DEVICE_INSTALLATION_WAITING_PAIRING("device_installation_waiting_pairing"),
    DEVICE_INSTALLATION_TEST("device_installation_test"),
    DEVICE_INSTALLATION_SELECT_USAGE("device_installation_select_usage"),
    DEVICE_INSTALLATION_SELECT_NAME_AND_LOCATION("device_installation_select_name_and_location"),
    DEVICE_INSTALLATION_SAVING("device_installation_saving"),
    DEVICE_INSTALLATION_HELP_MAIN("device_installation_help_main"),
    DEVICE_INSTALLATION_HELP_MORE("device_installation_help_more"),

    DEVICE_INSTALLATION_INTRO("device_installation_intro"),
    DEVICE_INSTALLATION_BLUETOOTH("device_installation_bluetooth"),
    DEVICE_INSTALLATION_WIFI("device_installation_wifi"),

    /**
     * These two add a _page suffix, and DEVICE_EDIT uses update rather than edit.
     */
    DEVICE_DETAILS("device_details_page"),
    DEVICE_EDIT("device_update_page"),

    DEVICE_LOCATION_CHOICE("device_location_choice_page"),
    DEVICE_USAGE_CHOICE("device_usage_choice_page"),

    /**
     * Label is just dashboard, without the HOME_ part.
     */
    HOME_DASHBOARD("dashboard"),

    ERROR("error"),

    // Smartuses
    DORBEVIO_LIGHT_BULB_SETTINGS("dorbevio_light_bulb_settings"),

    DEVICE_INSTALLATION_USAGE_DETAILS("device_installation_usage_details"),
    SPLASHSCREEN("splashscreen"),

    // Group screens
    GROUP_CREATION_DEVICES_SELECTION("group_creation_devices_selection"),
    GROUP_CREATION_NAME_INPUT("group_creation_name_input"),
    GROUP_UPDATE_PAGE("group_update_page"),
    GROUP_DETAILS_PAGE("group_details_page"),
    /**
     * Unlike the two group page labels above, this one has no _page suffix.
     */
    GROUP_UPDATE_DEVICES_SELECTION_PAGE("group_update_devices_selection")
}
