/*
 * Fixed order of setup steps. Going back from the first step or from the resume step exits. The
 * waiting step cannot go back, and the exit step stays where it is.
 */
package app.setup

import app.install.InstallStep

enum class SetupStep : InstallStep {
  STEP_1_PREREQUISITE {
    override fun next() = STEP_2_WEBVIEW

    override fun previous() = STEP_5_EXIT
  },
  STEP_2_WEBVIEW {
    override fun next() = STEP_3_WAITING

    override fun previous() = STEP_1_PREREQUISITE
  },
  STEP_3_WAITING {
    override fun next() = STEP_4_RESUME

    override fun previous() = this
  },
  STEP_4_RESUME {
    override fun next() = STEP_5_EXIT

    override fun previous() = STEP_5_EXIT
  },
  STEP_5_EXIT {
    override fun next() = this

    override fun previous() = this
  };
}
