/*
 * Defines the Tuya install flow as nine steps, each naming the step before and after it for back
 * and forward navigation. Steps 5, 6 and 9 return themselves from previous, so going back leaves
 * those steps unchanged, and the last step also returns itself from next, ending the flow.
 */
package com.orange.labs.smartfamily.devices.tuyable.install

import app.install.InstallStep

enum class TuyaInstallStep : InstallStep {
    STEP_1_INTRO_NOTICE {
        // The first step's previous is the last step, so stepping back from it lands on
        // STEP_9_FINISH_INSTALL, which the install activity handles by closing.
        override fun previous() = STEP_9_FINISH_INSTALL
        override fun next() = STEP_2_BLUETOOTH_AND_PERMISSIONS
    },
    STEP_2_BLUETOOTH_AND_PERMISSIONS {
        override fun previous() = STEP_1_INTRO_NOTICE
        override fun next() = STEP_3_WIFI_CREDENTIALS
    },
    STEP_3_WIFI_CREDENTIALS {
        override fun previous() = STEP_2_BLUETOOTH_AND_PERMISSIONS
        override fun next() = STEP_4_PAIRING
    },
    STEP_4_PAIRING {
        override fun previous() = STEP_3_WIFI_CREDENTIALS
        override fun next() = STEP_5_WAITING_FOR_PAIRED_DEVICE
    },
    STEP_5_WAITING_FOR_PAIRED_DEVICE {
        override fun previous() = this
        override fun next() = STEP_6_TEST_USAGE
    },
    STEP_6_TEST_USAGE {
        override fun previous() = this
        override fun next() = STEP_7_SELECT_USAGE
    },
    STEP_7_SELECT_USAGE {
        override fun previous() = STEP_6_TEST_USAGE
        override fun next() = STEP_8_CONFIGURE_NAME_AND_LOCATION
    },
    STEP_8_CONFIGURE_NAME_AND_LOCATION {
        override fun previous() = STEP_7_SELECT_USAGE
        override fun next() = STEP_9_FINISH_INSTALL
    },
    STEP_9_FINISH_INSTALL {
        override fun previous() = this
        override fun next() = this
    };
}
