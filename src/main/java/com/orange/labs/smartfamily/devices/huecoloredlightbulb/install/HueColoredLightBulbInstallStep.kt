/*
 * Chains the Hue install steps in a line from prerequisite to resume, then return to homepage.
 * Going back from the first step jumps to that final step, which finishes the activity, and the
 * final step maps to itself both ways.
 */
package com.orange.labs.smartfamily.devices.huecoloredlightbulb.install

import app.install.InstallStep

enum class HueColoredLightBulbInstallStep : InstallStep {

  STEP_1_PREREQUISITE {
    override fun next() = STEP_2_PAIRING
    override fun previous() = STEP_6_RETURN_TO_HOMEPAGE
  },

  STEP_2_PAIRING {
    override fun next() = STEP_3_WAITING_PAIRING
    override fun previous() = STEP_1_PREREQUISITE
  },

  STEP_3_WAITING_PAIRING {
    override fun next() = STEP_4_RESUME
    override fun previous() = STEP_2_PAIRING
  },

  STEP_4_RESUME {
    override fun next() = STEP_6_RETURN_TO_HOMEPAGE
    override fun previous() = STEP_3_WAITING_PAIRING
  },

  STEP_6_RETURN_TO_HOMEPAGE {
    override fun next() = this
    override fun previous() = this
  };
}
