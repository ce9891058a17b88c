/*
 * Builds the about screen by inflating its binding, filling the version label and wiring each link
 * to a private open method. Each open method first reports its own UiEvent for ScreenTag.ABOUT and
 * then starts the matching settings activity. The CGU link is the only one started through
 * cguLauncher, whose result callback shows an error snackbar when AboutCGUActivity returns
 * RESULT_ERROR_WHILE_GETTING_CGU. The RCU link and its separator are shown only when
 * DEACTIVATE_RCU_ENABLED is on in appConfig.
 */
package com.orange.labs.smartfamily.home.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.ServiceLocator
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.AboutSettingsBinding
import app.devtool.BaseActivity
import app.home.notifications.HomeSessionManager
import app.ui.util2.ErrorSnackbarHelper
import com.orange.labs.smartfamily.config.ConfigFlag
import com.orange.maison.connectee.R

/**
 * Display "about" screen with various links.
 */
internal class AboutActivity : BaseActivity() {

    // ------------------------------------------------------------------------------------------
    //   - properties and fields
    // ------------------------------------------------------------------------------------------

    override val screen = ScreenTag.ABOUT //reportingManager

    /**
     * Assigned in onCreate; the CGU result callback reads binding.root, so it depends on onCreate
     * having run first.
     */
    lateinit var binding: AboutSettingsBinding

    /**
     * Kept as an internal var rather than a direct call, so code in the same module can swap the
     * helper used for the CGU error snackbar.
     */
    internal var snackbarError = ErrorSnackbarHelper

    // ------------------------------------------------------------------------------------------
    //   - life cycle
    // ------------------------------------------------------------------------------------------


    /* ====== onCreate ====== */

    /**
     * Android callback
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding
        AboutSettingsBinding.inflate(layoutInflater).apply {
            // 1. app version + profile name
            versionLabel.text = version
            // 3. legal
            legalInformationLink.setOnClickListener { openLegalInformation() }
            // 4. third party
            thirdPartyLink.setOnClickListener { openThirdPartySoftware() }
            // 5. cgu
            cguLink.setOnClickListener { openCgu() }
            // 6. gdpr
            gdprLink.setOnClickListener { openGdpr() }
            // 7. deactivate service
            deactivateLink.setOnClickListener { openDeactivateService() }
            // 8. reset service
            resetLink.setOnClickListener { openResetService() }

            rcuHandlingLink.setOnClickListener { openRcuAuthorization() }
            // The flag is read once, at creation, so a later change to it only shows once the
            // activity is recreated.
            val isRcuEnabled = appConfig.isFeatureEnabled(ConfigFlag.DEACTIVATE_RCU_ENABLED)
            rcuHandlingLink.isVisible = isRcuEnabled
            rcuSeparator.isVisible = isRcuEnabled
        }.also {
            // Assigned after the apply block has configured every view, and before setContentView
            // reads binding.root.
            binding = it
        }

        setContentView(binding.root)
    }


    /* ====== other ====== */

    private val version: String
        get() = HomeSessionManager.currentProfile.let {
            // Formats the versionName from the wifi service into about_version, then appends a
            // dash and the current profile name when there is one. For example, if the formatted
            // string is "Version 2.3.0" and the profile is named "beta", the label reads "Version
            // 2.3.0-beta"; with no profile it stays "Version 2.3.0".
            getString(
                R.string.about_version,
                ServiceLocator.getValueOrThrow().getWifiService().versionName
            ).run { if (null != it) "$this-${it.name}" else this }
        }

    private fun openLegalInformation() {
        // The screen tag is passed explicitly as ABOUT here, matching the screen property, and the
        // same pattern is repeated in every open method below.
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_LEGAL_INFORMATION, ScreenTag.ABOUT)
        startActivity(Intent(this, LegalInformationActivity::class.java))
    }

    private fun openThirdPartySoftware() {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_THIRD_PARTY_SOFTWARE, ScreenTag.ABOUT)
        startActivity(Intent(this, OpenSourceActivity::class.java))
    }

    private fun openRcuAuthorization() {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_RCU_AUTHORIZATION, ScreenTag.ABOUT)
        startActivity(Intent(this, AboutRcuHandlingActivity::class.java))
    }

    private fun openResetService() {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_RESET_SERVICE, ScreenTag.ABOUT)
        startActivity(Intent(this, AboutResetActivity::class.java))
    }

    private fun openCgu() {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_CGU, ScreenTag.ABOUT)
        // Unlike the other links, this one goes through cguLauncher, so the CGU screen can report
        // a load failure back to this activity.
        cguLauncher.launch(Intent(this, AboutCGUActivity::class.java))
    }

    private fun openGdpr() {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_GDPR, ScreenTag.ABOUT)
        startActivity(Intent(this, AboutGDPRActivity::class.java))
    }

    private fun openDeactivateService() {
        reportingManager.onElementClickOnScreen(UiEvent.SETTINGS_GO_TO_DEACTIVATE_SERVICE, ScreenTag.ABOUT)
        startActivity(Intent(this, AboutDeactivateActivity::class.java))
    }

    // opens the CGU screen and shows an error if the CGU could not be loaded
    private val cguLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The launcher is registered as a property initializer, before the activity starts, as
            // the Activity Result API requires. Only code 1 triggers the snackbar; RESULT_OK (-1)
            // and RESULT_CANCELED (0), for example from a back press, are ignored.
            if (it.resultCode == AboutCGUActivity.RESULT_ERROR_WHILE_GETTING_CGU) {
                snackbarError.show(this, binding.root, R.string.error)
            }
        }

}
