package com.orange.labs.smartfamily.member.edit

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, next.component?.className)
        assertFalse(next.hasExtra("comeFromDeactivationOrReset"))
    }

    @Test
    fun cancellingTheSignOutStays() {
        val dialog = signOutDialog()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(!dialog.isShowing)
    }
}
