/*
 * Shows the camera installation help screen and sends the user either to help content or to
 * OtbActivity. onCreate inflates the binding, wires both buttons and stores the binding, which
 * onResume then uses to set skip visibility from the network gateway's online state. Each click
 * handler reports a UI event for this screen before it navigates.
 */
package com.orange.labs.smartfamily.devices.camera

import app.analytics.ScreenTag
import app.analytics.UiEvent
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.orange.essentials.otb.OtbActivity
import app.databinding.ActivityCameraInstallHelpBinding
import app.ServiceLocator
import app.devtool.BaseActivity
import app.help.HelpUrl

class CameraInstallActivity : BaseActivity() {

    override val screen: ScreenTag = ScreenTag.CAMERA_INSTALLATION
    /**
     * Assigned inside the apply block in onCreate, so reading it before that block runs throws.
     */
    lateinit var binding: ActivityCameraInstallHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCameraInstallHelpBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@CameraInstallActivity
            // Help is shown only when the help URL passes its validity check.
            setHelpVisible(HelpUrl.CAMERA_INSTALLATION.isUrlValid)
            titleText.setMovementMethod(ScrollingMovementMethod())
            // The next button opens OtbActivity, and the cancel button opens camera help rather
            // than closing the screen.
            nextButton.setOnClickListener { onSolveVanClicked(it) }
            cancelButton.setOnClickListener { onCameraHelpClicked(it) }
            binding = this
            setContentView(root)
        }
    }

    /**
     * Runs on every resume, so a connectivity change made while away shows on return; skip is
     * visible only when offline.
     */
    override fun onResume() {
        super.onResume()
        // online must already hold a value here; the !! throws if it is null.
        binding.setSkipVisible(!ServiceLocator.getValueOrThrow().getNetworkGateway().online.value!!)
    }

    private fun onCameraHelpClicked(v: View) {
        reportingManager.onElementClickOnScreen(UiEvent.DEEP_LINK_CAMERA_HELP, screen)
        HelpUrl.CAMERA_INSTALLATION.open(this)
    }

    private fun onSolveVanClicked(v: View) {
        reportingManager.onElementClickOnScreen(UiEvent.CAMERA_INSTALL_GO_TO_TRUST_BADGE, screen)
        startActivity(Intent(this, OtbActivity::class.java))
    }
}
