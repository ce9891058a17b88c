/*
 * Tests the sign-out confirmation on EditOwnMemberActivity, where the save button opens the
 * dialog. signOutDialog builds the activity from its newIntent and returns the latest dialog. Each
 * test presses one button and idles the main looper before reading the application's started
 * activities.
 */
package com.orange.labs.smartfamily.member.edit

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.orange.labs.smartfamily.MockModeApplication

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class EditOwnMemberActivityTest {

    private fun signOutDialog(): AlertDialog {
        val activity = Robolectric.buildActivity(
            EditOwnMemberActivity::class.java, EditOwnMemberActivity.newIntent(RuntimeEnvironment.getApplication())
        ).setup().get()
        activity.binding.saveButton.performClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun signingOutRestartsAtTheSplashScreen() {
        val dialog = signOutDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the sign-out work posted by the button finish before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.orange.labs.smartfamily.splashscreen.SplashScreenActivity", next.component?.className)
        // A plain sign-out restarts at the splash screen without the comeFromDeactivationOrReset
        // extra, which sets it apart from deactivation and reset.
        assertFalse(next.hasExtra("comeFromDeactivationOrReset"))
    }

    @Test
    fun cancellingTheSignOutStays() {
        val dialog = signOutDialog()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling starts nothing and only dismisses the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(dialog.isShowing)
    }
}
