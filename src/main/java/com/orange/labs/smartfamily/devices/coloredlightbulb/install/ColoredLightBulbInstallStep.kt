/*
 * Fixed transition table for the colored bulb install wizard, in which each step names its own
 * next() and previous() step. Going forward, the steps run from screwing in the bulb, to waiting
 * for pairing, testing, usage, name and location, and finally the homepage.
 */
package com.orange.labs.smartfamily.devices.coloredlightbulb.install

import app.install.InstallStep

enum class ColoredLightBulbInstallStep : InstallStep {
    STEP_1_0_SCREW_BULB {
        override fun next(): ColoredLightBulbInstallStep = STEP_2_1_WAITING_PAIRING

        // Going back from either of the first two steps jumps straight to the homepage step.
        override fun previous(): ColoredLightBulbInstallStep =
                STEP_6_RETURN_TO_HOMEPAGE
    },
    STEP_2_1_WAITING_PAIRING {
        override fun next(): ColoredLightBulbInstallStep = STEP_3_TEST_BULB

        override fun previous(): ColoredLightBulbInstallStep =
                STEP_6_RETURN_TO_HOMEPAGE

    },
    STEP_3_TEST_BULB {
        override fun next(): ColoredLightBulbInstallStep = STEP_4_CONFIGURE_USAGE

        // Going back from the test step stays on it, so previous() never returns to pairing.
        override fun previous(): ColoredLightBulbInstallStep = STEP_3_TEST_BULB

    },
    STEP_4_CONFIGURE_USAGE {
        override fun next(): ColoredLightBulbInstallStep =
                STEP_5_CONFIGURE_NAME_AND_LOCATION

        override fun previous(): ColoredLightBulbInstallStep = STEP_3_TEST_BULB

    },
    STEP_5_CONFIGURE_NAME_AND_LOCATION {
        override fun next(): ColoredLightBulbInstallStep = STEP_6_RETURN_TO_HOMEPAGE

        override fun previous(): ColoredLightBulbInstallStep = STEP_4_CONFIGURE_USAGE

    },
    /**
     * Terminal step: both next() and previous() return it, so repeated calls stay here.
     */
    STEP_6_RETURN_TO_HOMEPAGE {
        override fun next(): ColoredLightBulbInstallStep = STEP_6_RETURN_TO_HOMEPAGE

        override fun previous(): ColoredLightBulbInstallStep =
                STEP_6_RETURN_TO_HOMEPAGE
    };
}
