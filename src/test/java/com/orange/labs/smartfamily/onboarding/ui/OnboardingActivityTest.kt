/*
 * Checks where OnboardingActivity sends an eligible home in mock mode, depending only on the
 * stored terms state. Each test sets the terms through storage. routeFromOnboarding then launches
 * the activity, runs the main looper five seconds ahead for its checks, and returns the first
 * activity it started.
 */
package com.orange.labs.smartfamily.onboarding.ui

import android.os.Looper
import app.ServiceLocator
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.cgu.CGUAcceptActivity
import com.orange.labs.smartfamily.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class OnboardingActivityTest {
    private val locator get() = ServiceLocator.getValueOrThrow()

    @Before
    fun mockMode() {
        locator.clientConfig.mockLs.value = true
    }

    /**
     * newIntent gets null as its second argument; the result is null if nothing was started within
     * five seconds, which makes the component check fail.
     */
    private fun routeFromOnboarding() =
        Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.newIntent(RuntimeEnvironment.getApplication(), null))
            .setup().get().let { activity ->
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                shadowOf(activity).nextStartedActivity
            }

    @Test
    fun eligibleHomeWithTermsToAcceptGoesToTheTerms() {
        locator.getStorage().revokeTerms {}
        val next = routeFromOnboarding()
        assertEquals(CGUAcceptActivity::class.java.name, next.component?.className)
        // Revoked terms route to CGUAcceptActivity, with the terms text passed in the cguContent
        // extra.
        assertTrue(next.getStringExtra("cguContent")!!.contains("Conditions"))
    }

    @Test
    fun eligibleHomeWithAcceptedTermsGoesHome() {
        locator.getStorage().acceptTerms {}
        assertEquals(HomeActivity::class.java.name, routeFromOnboarding().component?.className)
    }
}
