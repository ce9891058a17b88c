/*
 * Robolectric tests for the deactivate, reset and RCU screens of the About settings, run against
 * the services held by ServiceLocator. setUp turns mockLs on and marks the terms accepted, so
 * every test starts from accepted terms. tearDown clears the reflected smart-use override, so a
 * stubbed service stays within the test that set it. Flows behind a confirmation dialog are driven
 * by clicking its buttons and idling the main looper. They are then judged by the next dialog
 * shown, the Intent started and the stored terms status.
 */
package com.orange.labs.smartfamily.home.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import api.client.Result2
import app.ServiceLocator
import app.catalog.DorbevioService
import com.orange.labs.smartfamily.MockModeApplication

import com.orange.maison.connectee.R
import com.orange.smartlife.client.cgu.CGUStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class AboutServiceScreensTest {

    /**
     * A getter, so each use asks ServiceLocator again instead of keeping an instance taken when
     * the test class was built.
     */
    private val services get() = ServiceLocator.getValueOrThrow()

    @Before
    fun setUp() {
        services.clientConfig.mockLs.value = true
        // Accepted terms are the state the refused deactivation must leave untouched and the
        // successful one must revoke.
        services.getStorage().acceptTerms { }
    }

    @After
    fun tearDown() = setSmartuseService(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * Throws ClassCastException if the latest dialog is not an appcompat AlertDialog, and fails
     * the same way when no dialog has been shown.
     */
    private fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun confirmLatestDialog() {
        // The idle after the click lets any work posted by the positive button run before the
        // caller looks at the next dialog or started activity.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Reads the title from appcompat's alertTitle view, since AlertDialog exposes no getter for
     * the title text.
     */
    private fun dialogTitle(dialog: Dialog): String =
        dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle).text.toString()

    /** Swaps the smart-use service the locator hands (null gives the mock back). */
    private fun setSmartuseService(service: DorbevioService?) {
        // Writes the private alarmOverride field of the ServiceLocator instance by reflection; the
        // field name must match exactly or getDeclaredField throws NoSuchFieldException.
        ServiceLocator::class.java.getDeclaredField("alarmOverride").apply { isAccessible = true }.set(services, service)
    }

    private fun termsStatus(): CGUStatus {
        // fetchStatus must call back before it returns: status is read right after, and the !!
        // throws NullPointerException if the callback has not run or the result was not a success.
        var status: CGUStatus? = null
        services.getStorage().fetchStatus { result -> result.onSuccess { status = it.status } }
        return status!!
    }

    @Test
    fun deactivatingWithSmartusesLeftShowsThePopup() {
        val activity = Robolectric.buildActivity(AboutDeactivateActivity::class.java).setup().get()
        activity.binding.confirmButton.performClick()
        // With no override, the locator's own service is used, and this test expects it to report
        // smart-uses left, so confirming the first dialog leads to the error dialog checked next.
        assertEquals(activity.getString(R.string.deactivate_service_popup_title), dialogTitle(latestDialog()))
        confirmLatestDialog()

        assertEquals(activity.getString(R.string.deactivate_check_dorbevio_error_popup_title), dialogTitle(latestDialog()))
        assertTrue(activity.binding.confirmButton.isEnabled)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Terms still ACCEPTED shows that the refusal happens before anything is revoked.
        assertEquals(CGUStatus.ACCEPTED, termsStatus())
    }

    @Test
    fun deactivatingWithNoSmartuseLeftRevokesTheTermsAndRestarts() {
        // A dynamic proxy stands in for DorbevioService: listActivatedSmartuses at once passes an
        // empty success to its last argument, the callback, and every call returns null, which
        // fits only methods returning Unit or a nullable type.
        setSmartuseService(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DorbevioService::class.java)) { _, method, args ->
            if (method.name == "listActivatedSmartuses") {
                @Suppress("UNCHECKED_CAST")
                (args.last() as (Result2<List<Any>>) -> Unit)(Result2.Success(emptyList()))
            }
            null
        } as DorbevioService)
        // slideshowDone is set so the test can later see deactivation remove the key.
        services.getSessionHandle().slideshowDone.value = true

        val activity = Robolectric.buildActivity(AboutDeactivateActivity::class.java).setup().get()
        activity.binding.confirmButton.performClick()
        confirmLatestDialog()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.orange.labs.smartfamily.splashscreen.SplashScreenActivity", next.component?.className)
        assertTrue(next.getBooleanExtra("comeFromDeactivationOrReset", false))
        // Success both revokes the terms back to MUST_BE_ACCEPTED and removes the slideshowDone
        // key entirely, not just sets it to false.
        assertEquals(CGUStatus.MUST_BE_ACCEPTED, termsStatus())
        assertFalse(services.getSessionHandle().contains("slideshowDone"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resettingTheServiceSignsOutAndRestarts() {
        val activity = Robolectric.buildActivity(AboutResetActivity::class.java).setup().get()
        activity.binding.resetButton.performClick()
        assertEquals(activity.getString(R.string.reset_service_popup_title), dialogTitle(latestDialog()))
        confirmLatestDialog()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.orange.labs.smartfamily.splashscreen.SplashScreenActivity", next.component?.className)
        assertTrue(next.getBooleanExtra("comeFromDeactivationOrReset", false))
    }

    @Test
    fun cancellingTheResetKeepsTheScreen() {
        val activity = Robolectric.buildActivity(AboutResetActivity::class.java).setup().get()
        activity.binding.resetButton.performClick()
        // The negative button dismisses the dialog; after idling, nothing is started and the reset
        // button stays enabled.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.binding.resetButton.isEnabled)
    }

    @Test
    fun rcuAuthorizationTogglesAfterConfirmation() {
        val activity = Robolectric.buildActivity(AboutRcuHandlingActivity::class.java).setup().get()
        val button = activity.binding.actionButton
        // The button stays disabled until the authorization state loads on the main looper; after
        // idle() it is enabled and offers deactivation.
        assertFalse(button.isEnabled)
        idle()
        assertTrue(button.isEnabled)
        assertEquals(activity.getString(R.string.settings_rcu_deactivate), button.text.toString())

        button.performClick()
        assertEquals(activity.getString(R.string.rcu_deactivation_popup_title), dialogTitle(latestDialog()))
        // Confirming the deactivation dialog flips the label to the reactivation text.
        confirmLatestDialog()
        assertEquals(activity.getString(R.string.settings_rcu_reactivate), button.text.toString())

        // Turning it back on needs no confirmation.
        button.performClick()
        // With no dialog in the way, idling alone completes the reactivation and brings back the
        // deactivation label.
        idle()
        assertEquals(activity.getString(R.string.settings_rcu_deactivate), button.text.toString())
        assertTrue(button.isEnabled)
    }
}
