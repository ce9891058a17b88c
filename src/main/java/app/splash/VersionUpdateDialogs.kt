/*
 * Builds and shows the app-update prompts on the splash screen: a mandatory one with only an
 * update button, and an optional one that can also be postponed. Each dialog reports its screen
 * tag just before it is shown. Each button reports a click tagged with that dialog's screen, then
 * either opens the store URL from VersionStatusParams or, for postponing, returns control to the
 * activity through routeToNextScreen. The reporter is fetched from ServiceLocator on every access
 * rather than held.
 */
package app.splash

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ServiceLocator
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.ui.util2.UrlOpener
import app.versioncheck.VersionStatusParams
import com.orange.labs.smartfamily.splashscreen.SplashScreenActivity
import com.orange.maison.connectee.R

class VersionUpdateDialogs {

    private val reporter get() = ServiceLocator.getValueOrThrow().getPushService()

    /**
     * There is no dismiss button, and confirming does not call routeToNextScreen, so after opening
     * the store the splash screen stays where it is.
     */
    fun showMandatoryUpdateDialog(splashScreenActivity: SplashScreenActivity, versionStatusParams: VersionStatusParams) {
        AlertDialog.Builder(splashScreenActivity, R.style.AlertDialogTheme)
                .setTitle(R.string.splashscreen_version_update_mandatory_title)
                .setMessage(versionStatusParams.message)
                .setPositiveButton(R.string.splashscreen_version_update_mandatory_ok) { di, i ->
                    onMandatoryUpdateConfirmed(splashScreenActivity, versionStatusParams, di, i)
                }
                .create()
                .apply {
                    // The screen report runs once for each dialog built, just before it becomes
                    // visible.
                    reporter.onScreen(ScreenTag.VERSION_MANDATORY_UPDATE)
                    show()
                }
    }

    /**
     * Because the dialog is cancelable, closing it by back or an outside touch skips
     * onOptionalUpdateDismissed: no click is reported and routeToNextScreen is not called.
     */
    fun showOptionalUpdateDialog(splashScreenActivity: SplashScreenActivity, versionStatusParams: VersionStatusParams) {
        AlertDialog.Builder(splashScreenActivity, R.style.AlertDialogTheme)
                .setTitle(R.string.splashscreen_version_update_recommended_title)
                .setMessage(versionStatusParams.message)
                .setPositiveButton(R.string.splashscreen_version_update_recommended_ok) { di, i ->
                    onOptionalUpdateConfirmed(splashScreenActivity, versionStatusParams, di, i)
                }
                .setNegativeButton(R.string.splashscreen_version_update_recommended_dismiss) { di, i ->
                    onOptionalUpdateDismissed(splashScreenActivity, di, i)
                }
                .setCancelable(true)
                .create()
                .apply {
                    reporter.onScreen(ScreenTag.VERSION_OPTIONAL_UPDATE)
                    show()
                }
    }

    private fun onMandatoryUpdateConfirmed(splashScreenActivity: SplashScreenActivity, versionStatusParams: VersionStatusParams, di: DialogInterface, i: Int) {
        reporter.onElementClickOnScreen(UiEvent.UPDATE_APPLICATION, ScreenTag.VERSION_MANDATORY_UPDATE)
        // Sends the user to the store address carried in versionStatusParams.
        UrlOpener.openUrl(splashScreenActivity, versionStatusParams.storeUrl)
        di.dismiss()
    }

    private fun onOptionalUpdateConfirmed(splashScreenActivity: SplashScreenActivity, versionStatusParams: VersionStatusParams, di: DialogInterface, i: Int) {
        reporter.onElementClickOnScreen(UiEvent.UPDATE_APPLICATION, ScreenTag.VERSION_OPTIONAL_UPDATE)
        UrlOpener.openUrl(splashScreenActivity, versionStatusParams.storeUrl)
        di.dismiss()
    }

    private fun onOptionalUpdateDismissed(splashScreenActivity: SplashScreenActivity, di: DialogInterface, i: Int) {
        // Tagged as the "later" choice, which tells it apart from the update click on the same
        // screen.
        reporter.onElementClickOnScreen(UiEvent.UPDATE_APPLICATION_LATER, ScreenTag.VERSION_OPTIONAL_UPDATE)
        di.dismiss()
        // Runs after the dialog is dismissed so the splash flow moves on to its next screen.
        splashScreenActivity.routeToNextScreen()
    }

    companion object {

        private var instance: VersionUpdateDialogs? = null

        /**
         * Returns the stored instance when there is one; otherwise it builds a new
         * VersionUpdateDialogs and does not store it.
         */
        fun getInstance(): VersionUpdateDialogs =
                peekInstance() ?: VersionUpdateDialogs()

        fun peekInstance(): VersionUpdateDialogs? {
            return instance
        }
    }
}
