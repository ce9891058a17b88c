/*
 * Defines the motion sensor install flow as four steps. next() goes battery, pairing, name and
 * location, then return to homepage, where it stays. previous() from the first two steps jumps to
 * the return step, and the last two steps stay put.
 */
package com.orange.labs.smartfamily.devices.motionsensor.install

import app.install.InstallStep

enum class MotionSensorInstallStep : InstallStep {
    STEP_1_0_BATTERY {
        override fun next(): MotionSensorInstallStep = STEP_2_1_WAITING_PAIRING
        override fun previous(): MotionSensorInstallStep = STEP_4_RETURN_TO_HOMEPAGE
    },
    STEP_2_1_WAITING_PAIRING {
        override fun next(): MotionSensorInstallStep = STEP_3_CONFIGURE_NAME_AND_LOCATION
        override fun previous(): MotionSensorInstallStep = STEP_4_RETURN_TO_HOMEPAGE
    },
    STEP_3_CONFIGURE_NAME_AND_LOCATION {
        override fun next(): MotionSensorInstallStep = STEP_4_RETURN_TO_HOMEPAGE
        override fun previous() = this
    },
    STEP_4_RETURN_TO_HOMEPAGE {
        override fun next() = this
        override fun previous() = this
    }
}
