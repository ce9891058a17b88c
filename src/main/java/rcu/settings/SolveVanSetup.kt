/*
 * Sets up the trust badge library and keeps app state aligned with the user's permission and
 * consent choices. initSolveVan initializes TrustBadgeManager with the configured elements, terms
 * and a UI customization, then registers two listeners. The badge listener handles camera and
 * third-party detection toggles: it reports each toggle, updates the analytics properties,
 * persists the choice in UserPrefs and writes the status back to the element. The consent listener
 * applies the stored statistics and custom-experience purposes once the consent layer is ready,
 * and applies them again whenever the user changes one.
 */
package rcu.settings

import app.analytics.DeviceEvent
import app.analytics.LoggingSetup
import app.analytics.ReportingManager
import app.analytics.ReportingProperty
import app.analytics.ScreenTag
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.orange.essentials.otb.manager.BadgeListener
import com.orange.essentials.otb.manager.DidomiListener
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.DidomiType
import com.orange.essentials.otb.model.ui.Customization
import com.orange.maison.connectee.R
import app.core.UserPrefs
import logging.Logger2
import app.solvevan.PermissionStatusMapper
import app.solvevan.SolveVanConfig

fun initSolveVan(application: Application, reportingManager: ReportingManager, userPrefs: UserPrefs) {
    val solveVanConfig = SolveVanConfig(application.applicationContext)
    val customDesc = application.applicationContext.getString(R.string.solvevan_change_description)

    // Shows a deny button on the notice, forces light mode and replaces the notice text with the
    // app's own description string.
    val customization = Customization.Builder()
        .setShowNoticeDenyButton(true)
        .setUseDarkMode(false)
        .setNoticeInformationContent(customDesc)
        .build()

    TrustBadgeManager.initialize(
        application,
        solveVanConfig.elements,
        solveVanConfig.terms,
        customization
    )

    val badgeListener = object : BadgeListener {

        override fun onBadgeChange(
            solveVanElement: TrustBadgeElement,
            granted: Boolean,
            callingActivity: AppCompatActivity
        ) {
            // The element is matched by equality against the configured camera and thirdParties
            // elements. Any other element falls through the when without any effect.
            when (solveVanElement) {
                solveVanConfig.camera -> {
                    reportingManager.clickWithParamsOnScreen(
                        DeviceEvent.CAMERA_DETECTION,
                        granted.toString(),
                        ScreenTag.SETTINGS
                    )

                    // The same granted value is pushed to the analytics properties, the stored
                    // preference and the element's permission status, so all three stay consistent
                    // after a toggle.
                    reportingManager.updateProperties(mapOf(ReportingProperty.CAMERA_DETECTION to granted))

                    userPrefs.cameraDetectionEnabled.value = granted

                    solveVanElement.setUserPermissionStatus(
                        PermissionStatusMapper.toPermissionStatus(
                            granted
                        )
                    )
                }
                solveVanConfig.thirdParties -> {
                    reportingManager.clickWithParamsOnScreen(
                        DeviceEvent.THIRD_PARTY_DETECTION,
                        granted.toString(),
                        ScreenTag.SETTINGS
                    )

                    reportingManager.updateProperties(mapOf(ReportingProperty.THIRD_PARTY_DETECTION to granted))

                    userPrefs.thirdPartyDetectionEnabled.value = granted

                    solveVanElement.setUserPermissionStatus(
                        PermissionStatusMapper.toPermissionStatus(
                            granted
                        )
                    )
                }
            }
        }

        override fun onDidomiPreferenceChange(
            didomiType: DidomiType,
            granted: Boolean,
            activity: AppCompatActivity?
        ) {
            Logger2.log("BadgeListener - onDidomiPreferenceChange")
            // Statistics consent controls both crash reporting and analytics statistics.
            // Custom-experience consent controls only its own reporting flag. All other consent
            // types are ignored.
            when (didomiType) {
                DidomiType.STATISTICS -> {
                    LoggingSetup.enableCrashReporting(granted)
                    reportingManager.setStatisticsEnabled(granted)
                }
                DidomiType.CUSTOM_ORANGE_EXPERIENCE -> {
                    reportingManager.setCustomExperienceEnabled(granted)
                }

                else -> {
                    //  unsupported
                }
            }
        }
    }

    val didomiListener = object : DidomiListener {
        override fun error(message: String?) {
            Logger2.error("DidomiListener - error: $message")
        }

        // Reads the current purpose statuses instead of waiting for a change event, so consent
        // given in an earlier session takes effect at startup.
        override fun ready() {
            LoggingSetup.enableCrashReporting(TrustBadgeManager.getPurposeStatus(DidomiType.STATISTICS))
            Logger2.log("DidomiListener - ready")

            reportingManager.setStatisticsEnabled(TrustBadgeManager.getPurposeStatus(DidomiType.STATISTICS))
            reportingManager.setCustomExperienceEnabled(
                TrustBadgeManager.getPurposeStatus(
                    DidomiType.CUSTOM_ORANGE_EXPERIENCE
                )
            )
        }

    }

    TrustBadgeManager.addBadgeListener(badgeListener)
    TrustBadgeManager.addDidomiListener(didomiListener)
}
