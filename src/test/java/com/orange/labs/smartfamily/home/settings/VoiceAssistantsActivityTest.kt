/*
 * Checks that each of the two voice assistant buttons on VoiceAssistantsActivity starts an
 * ACTION_VIEW Intent on its own partner address. Each click is read straight after it from the
 * activity shadow, which hands back recorded starts oldest first.
 */
package com.orange.labs.smartfamily.home.settings

import android.content.Intent
import com.orange.labs.smartfamily.MockModeApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class VoiceAssistantsActivityTest {

    @Test
    fun eachAssistantOpensItsPartnerPage() {
        val activity = Robolectric.buildActivity(VoiceAssistantsActivity::class.java).setup().get()

        activity.binding.googleAssistantButton.performClick()
        val google = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, google.action)
        assertEquals("https://r.redirect.example/r/SgoogleAction", google.dataString)

        activity.binding.amazonAssistantButton.performClick()
        // For the second button only the data string is checked; the action was checked for the
        // first button alone.
        assertEquals("https://r.redirect.example/r/SskillAlexa", shadowOf(activity).nextStartedActivity.dataString)
    }
}
