/*
 * Lists the PelteTix install steps as an enum in which each constant names its own previous and
 * next step. Calling next from step 1 walks 1, 2, 3, 4 and then 5. Step 5 returns itself both
 * ways, so it is terminal.
 */
package com.orange.labs.smartfamily.devices.peltetix.install

import app.install.InstallStep

enum class PelteTixInstallStep : InstallStep {
    STEP_1_0_BATTERY {
        // The first two steps have no earlier step, so previous jumps straight to the final step.
        override fun previous(): PelteTixInstallStep = PelteTixInstallStep.STEP_5_RETURN_TO_HOMEPAGE
        override fun next(): PelteTixInstallStep = PelteTixInstallStep.STEP_2_1_WAITING_PAIRING
    },
    STEP_2_1_WAITING_PAIRING {
        override fun previous(): PelteTixInstallStep = PelteTixInstallStep.STEP_5_RETURN_TO_HOMEPAGE
        override fun next(): PelteTixInstallStep = PelteTixInstallStep.STEP_3_CONFIGURE_NAME_AND_LOCATION
    },
    STEP_3_CONFIGURE_NAME_AND_LOCATION {
        // previous from step 3 returns step 3 itself, so it never leads back to pairing once
        // pairing is done.
        override fun previous(): PelteTixInstallStep = PelteTixInstallStep.STEP_3_CONFIGURE_NAME_AND_LOCATION
        override fun next(): PelteTixInstallStep = PelteTixInstallStep.STEP_4_USAGE_DETAILS
    },
    STEP_4_USAGE_DETAILS {
        override fun previous(): PelteTixInstallStep = PelteTixInstallStep.STEP_3_CONFIGURE_NAME_AND_LOCATION
        override fun next(): PelteTixInstallStep = PelteTixInstallStep.STEP_5_RETURN_TO_HOMEPAGE
    },
    STEP_5_RETURN_TO_HOMEPAGE {
        override fun previous(): PelteTixInstallStep = PelteTixInstallStep.STEP_5_RETURN_TO_HOMEPAGE
        override fun next(): PelteTixInstallStep = PelteTixInstallStep.STEP_5_RETURN_TO_HOMEPAGE
    };
}
