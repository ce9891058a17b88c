/*
 * Robolectric test of the dashboard header prompt for a user who has not yet answered the
 * detection question. Setup turns on fixed mock results and sets the three session flags to false
 * before DeviceRepository is initialized. The test starts the home screen, accepts the prompt, and
 * checks both the stored flags and that the prompt is hidden.
 */
package com.orange.labs.smartfamily.home.dashboard.header

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.ServiceLocator
import app.devicegroup.DeviceRepository
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.home.HomeActivity
import com.orange.maison.connectee.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class HomeStatusHeaderFragmentTest {

    /**
     * All three session flags start false, which is the state in which the header shows the
     * authorization prompt.
     */
    @Before
    fun newUser() {
        with(ServiceLocator.getValueOrThrow().clientConfig) {
            mockLs.value = true
            randomnessInMockResults.value = false
            dashboardRefreshFailure.value = false
        }
        with(ServiceLocator.getValueOrThrow().getSessionHandle()) {
            appDetectionAuthorizationDone.value = false
            thirdPartyDetectionEnabled.value = false
            cameraDetectionEnabled.value = false
        }
        DeviceRepository.initialize()
    }

    @Test
    fun headerAsksForAppDetectionAndStoresTheAcceptedChoice() {
        val activity = Robolectric.buildActivity(
            HomeActivity::class.java, HomeActivity.createIntent(RuntimeEnvironment.getApplication()).build()
        ).setup().get()
        // Three seconds of main looper time let the header load and show its prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.context_container).visibility)
        assertEquals(activity.getString(R.string.context_detection_authorization_title),
            activity.findViewById<TextView>(R.id.context_title).text.toString())

        // Accepting sets the authorization as done and turns on both third-party and camera
        // detection.
        activity.findViewById<View>(R.id.accept_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        with(ServiceLocator.getValueOrThrow().getSessionHandle()) {
            assertTrue(appDetectionAuthorizationDone.value)
            assertTrue(thirdPartyDetectionEnabled.value)
            assertTrue(cameraDetectionEnabled.value)
        }
        // The container is GONE, so isShown is false for every view inside it even though their
        // own visibility is not changed.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.context_container).visibility)
        // the prompt's words and buttons go with their container
        assertFalse(activity.findViewById<View>(R.id.context_title).isShown)
        assertFalse(activity.findViewById<View>(R.id.accept_button).isShown)
    }
}
