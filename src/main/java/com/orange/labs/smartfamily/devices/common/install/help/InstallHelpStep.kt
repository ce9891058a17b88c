package com.orange.labs.smartfamily.devices.common.install.help

/**
 * Steps for the guided help during the installation of a device.
 */
enum class InstallHelpStep {
    SHOW_MAIN,
    SHOW_MORE,
    /**
     * Final step: the activity finishes and reports RESULT_OK.
     */
    CONFIRMED
}
