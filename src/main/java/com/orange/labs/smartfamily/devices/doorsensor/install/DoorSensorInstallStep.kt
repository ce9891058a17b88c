/*
 * Orders the door sensor install steps: battery, pairing wait, usage, then name and location, then
 * return to homepage. Going back from the first two steps ends the flow, going back from usage
 * stays put, and the last step is terminal.
 */
package com.orange.labs.smartfamily.devices.doorsensor.install

import app.install.InstallStep

enum class DoorSensorInstallStep : InstallStep {

  STEP_1_0_BATTERY {
    override fun next() = STEP_2_1_WAITING_PAIRING
    override fun previous() = STEP_5_RETURN_TO_HOMEPAGE
  },
  STEP_2_1_WAITING_PAIRING {
    override fun next() = STEP_3_CONFIGURE_USAGE
    override fun previous() = STEP_5_RETURN_TO_HOMEPAGE
  },
  STEP_3_CONFIGURE_USAGE {
    override fun next() = STEP_4_CONFIGURE_NAME_AND_LOCATION
    override fun previous() = this
  },

  STEP_4_CONFIGURE_NAME_AND_LOCATION {
    override fun next() = STEP_5_RETURN_TO_HOMEPAGE
    override fun previous() = STEP_3_CONFIGURE_USAGE
  },

  STEP_5_RETURN_TO_HOMEPAGE {
    override fun next() = this
    override fun previous() = this
  };

}
