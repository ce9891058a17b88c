/*
 * Defines the smart plug install flow as linked steps, each naming its next and previous step.
 */
package com.orange.labs.smartfamily.devices.smartplug.install

enum class InstallStep : app.install.InstallStep {

    STEP_1_1_BEFORE_PAIRING {
        override fun next() = STEP_1_2_WAITING_PAIRING
        // Going back from either pairing step leads straight to the final return-to-homepage step.
        override fun previous() = STEP_5_RETURN_TO_HOMEPAGE
    },
    STEP_1_2_WAITING_PAIRING {
        override fun next() = STEP_2_TEST_USAGE
        override fun previous() = STEP_5_RETURN_TO_HOMEPAGE
    },
    STEP_2_TEST_USAGE {
        override fun next() = STEP_3_SELECT_USAGE
        // The test step is its own previous step, so going back from it cannot reach pairing
        // again.
        override fun previous() = STEP_2_TEST_USAGE
    },
    STEP_3_SELECT_USAGE {
        override fun next() = STEP_4_CONFIGURE_NAME_AND_LOCATION
        override fun previous() = STEP_2_TEST_USAGE
    },
    STEP_4_CONFIGURE_NAME_AND_LOCATION {
        override fun next() = STEP_5_RETURN_TO_HOMEPAGE
        override fun previous() = STEP_3_SELECT_USAGE
    },
    STEP_5_RETURN_TO_HOMEPAGE {
        override fun next() = STEP_5_RETURN_TO_HOMEPAGE
        override fun previous() = STEP_5_RETURN_TO_HOMEPAGE
    };
}
