/*
 * Defines the D-Link install steps as a fixed chain through InstallStep's next and previous. Going
 * forward always moves one step on, from prerequisite through webview, waiting, resume and the two
 * cloud recording steps to exit, whose next returns exit itself. Going back from webview returns
 * to prerequisite, and back from prerequisite jumps to exit. Every step from waiting onward
 * returns itself, so back does nothing there.
 */
package com.orange.labs.smartfamily.devices.dlink.install

import app.install.InstallStep

enum class DlinkInstallStep: InstallStep
{
    STEP_1_PREREQUISITE
    {
        override fun next() : DlinkInstallStep
        {
            return STEP_2_WEBVIEW
        }

        override fun previous() : DlinkInstallStep
        {
            // Back from the first step leads to STEP_7_EXIT, which DlinkInstallActivity handles by
            // finishing.
            return STEP_7_EXIT
        }
    },

    STEP_2_WEBVIEW
    {
        override fun next() : DlinkInstallStep
        {
            return STEP_3_WAITING
        }

        override fun previous() : DlinkInstallStep
        {
            return STEP_1_PREREQUISITE
        }
    },

    STEP_3_WAITING
    {
        override fun next() : DlinkInstallStep
        {
            return STEP_4_RESUME
        }

        override fun previous()  : DlinkInstallStep
        {
            // Returning this keeps the user on the waiting page once it is reached, so they cannot
            // go back into the webview.
            return this
        }
    },

    STEP_4_RESUME
    {
        override fun next() : DlinkInstallStep
        {
            return STEP_5_CLOUD_RECORDING
        }

        override fun previous() : DlinkInstallStep
        {
            return this
        }
    },

    STEP_5_CLOUD_RECORDING
    {
        override fun next() : DlinkInstallStep
        {
            return STEP_6_CLOUD_RECORDING_WAIT
        }

        override fun previous(): DlinkInstallStep
        {
            return this
        }
    },

    STEP_6_CLOUD_RECORDING_WAIT
    {
        override fun next() : DlinkInstallStep
        {
            return STEP_7_EXIT
        }

        override fun previous() : DlinkInstallStep
        {
            return this
        }
    },

    STEP_7_EXIT
    {
        override fun next() : DlinkInstallStep
        {
            return this
        }

        override fun previous() : DlinkInstallStep
        {
            return this
        }
    };
}
