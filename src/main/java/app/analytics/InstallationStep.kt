/*
 * Names stages of onboarding, home and device installation, each with a fixed label. UNKNOWN is
 * listed first with label unknown, the same text as UiEvent.UNKNOWN.
 */
package app.analytics

enum class InstallationStep(val label: String) {
    UNKNOWN("unknown"),
    // launch application and authentication
    AUTHENTICATION("authentication"),

    ONBOARDING_CREATE_ELIGIBILITY_ERROR("eligibility_error"),
    /**
     * Label adds a backend_ prefix that the constant name lacks.
     */
    ONBOARDING_CREATE_HOME_CREATION("backend_home_creation"),
    ONBOARDING_CREATE_HOME_CONFIGURATION("home_configuration"),
    ONBOARDING_CGU_VALIDATION("cgu_validation"),

    // installation of selected home
    HOME_INSTALLATION("home_installation"),

    // dorbevio configuration
    DORBEVIO("dorbevio"),
    // routine configuration
    ROUTINE("routine"),

    // device installation
    DEVICE_INSTALLATION("device_installation"),

    // device details
    DEVICE_DETAILS("device_details"),

    // application launch
    APPLICATION_LAUNCH("application_launch"),

    // 3rd party install devices
    DORDATIX_INSTALLATION("dordatix_installation"),
    LORVIVIK_INSTALLATION("lorvivik_installation"),
    DLINK_INSTALLATION("dlink_installation"),

    /**
     * These three TUYA_ labels drop the tuya_ prefix, while the last entry keeps it.
     */
    TUYA_TUYASMART_INSTALLATION("tuyasmart_installation"),
    TUYA_SMARTLIFE_INSTALLATION("smartlife_installation"),
    TUYA_KONYKS_INSTALLATION("konyks_installation"),
    TUYA_BY_ORANGE_DEVICE_INSTALLATION("tuya_by_orange_device_installation");

}
