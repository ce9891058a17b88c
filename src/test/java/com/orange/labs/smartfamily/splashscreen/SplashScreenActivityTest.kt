/*
 * Robolectric tests for how SplashScreenActivity routes at launch, driven by mock configuration on
 * ServiceLocator. firstRunInMockMode turns mockLs on, sets slideshowMode to 0 and marks the
 * slideshow not done, so each test starts as a first run. Each test then sets mockedUpdateVersion
 * or launch extras. launch builds the activity, idles the main looper and returns the first Intent
 * it started, or null when it started none.
 */
package com.orange.labs.smartfamily.splashscreen

import android.content.Intent
import android.os.Looper
import app.ServiceLocator
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.onboarding.ui.OnboardingActivity
import com.orange.labs.smartfamily.splashscreen.slideshow.SlideshowActivity
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class SplashScreenActivityTest {
    private val locator get() = ServiceLocator.getValueOrThrow()

    @Before
    fun firstRunInMockMode() {
        locator.clientConfig.mockLs.value = true
        locator.clientConfig.slideshowMode.value = 0
        locator.getSessionHandle().slideshowDone.value = false
    }

    private fun launch(intent: Intent? = null): Intent? {
        // The one-argument builder is used when no Intent is given, leaving Robolectric to make
        // its default launch Intent.
        val controller = if (intent == null) Robolectric.buildActivity(SplashScreenActivity::class.java)
        else Robolectric.buildActivity(SplashScreenActivity::class.java, intent)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun maintenanceOpensTheMaintenanceScreenWithItsMessage() {
        // The tests pair mockedUpdateVersion 3 with maintenance, 2 with a mandatory update and 0
        // with an up-to-date app.
        locator.clientConfig.mockedUpdateVersion.value = 3
        val next = launch()!!
        assertEquals(MaintenanceActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("maintenanceMessage")!!.startsWith("Interruption du service"))
    }

    @Test
    fun mandatoryUpdateHoldsTheUserOnTheSplashWithItsDialog() {
        locator.clientConfig.mockedUpdateVersion.value = 2
        // A mandatory update starts no activity and leaves a dialog showing instead.
        assertNull(launch())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun upToDateFirstRunShowsThePresentationThenTheOnboarding() {
        locator.clientConfig.mockedUpdateVersion.value = 0
        val next = launch()!!
        assertEquals(SlideshowActivity::class.java.name, next.component?.className)
        @Suppress("DEPRECATION")
        val after = next.extras!!.get("next") as Intent
        assertEquals(OnboardingActivity::class.java.name, after.component?.className)
    }

    @Test
    fun slideshowSkipArgumentGoesStraightToTheOnboarding() {
        locator.clientConfig.mockedUpdateVersion.value = 0
        val launcher = Intent(Intent.ACTION_MAIN).putExtra("test-slideshow", "skip")
        // setClassName gives the launcher intent an explicit target, so the test-slideshow extra
        // reaches the splash screen.
        val next = launch(launcher.setClassName("com.orange.maison.connectee", SplashScreenActivity::class.java.name))!!
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun whatsNewArgumentForgetsTheSeenWhatsNewAndKeepsTheWifiPassword() {
        val prefs = locator.getSessionHandle()
        prefs.lastAppVersionSlideshow.value = "14.1.1"
        prefs.wifiPassword.value = "secret"
        val launcher = Intent(Intent.ACTION_MAIN).putExtra("test-slideshow", "new_features")
        launch(launcher.setClassName("com.orange.maison.connectee", SplashScreenActivity::class.java.name))
        assertEquals("secret", prefs.wifiPassword.value)
        // Only the change of lastAppVersionSlideshow is checked, not its new value, while
        // wifiPassword must stay as it was.
        assertTrue(prefs.lastAppVersionSlideshow.value != "14.1.1")
    }
}
