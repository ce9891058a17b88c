package com.orange.labs.smartfamily.devices.waterleaksensor.install

import app.install.InstallStep

/**
 * Flow order is battery, waiting pairing, name and location, return to homepage. The last step
 * points to itself both ways, so it is terminal.
 */
enum class WaterLeakSensorInstallStep : InstallStep {

    STEP_1_0_BATTERY {
        // Going back from steps 1 and 2 jumps to the terminal step, which leaves the flow.
        override fun previous() = STEP_4_RETURN_TO_HOMEPAGE
        override fun next() = STEP_2_1_WAITING_PAIRING
    },

    /*
     * Step 2.1: wait for the device pairing
     */
    STEP_2_1_WAITING_PAIRING {
        override fun previous(): WaterLeakSensorInstallStep = STEP_4_RETURN_TO_HOMEPAGE
        override fun next() = STEP_3_CONFIGURE_NAME_AND_LOCATION
    },

    /*
    * Step 3: configure the device name and location
     */
    STEP_3_CONFIGURE_NAME_AND_LOCATION {
        // Step 3 has itself as previous, so back cannot return to pairing.
        override fun previous() = STEP_3_CONFIGURE_NAME_AND_LOCATION
        override fun next() = STEP_4_RETURN_TO_HOMEPAGE
    },

    /*
    * Step 4: come back to the application home page
     */
    STEP_4_RETURN_TO_HOMEPAGE {
        override fun previous() = STEP_4_RETURN_TO_HOMEPAGE
        override fun next() = STEP_4_RETURN_TO_HOMEPAGE
    };
}
