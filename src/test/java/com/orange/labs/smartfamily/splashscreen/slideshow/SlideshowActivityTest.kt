/*
 * Tests SlideshowActivity's navigation buttons, with getDefaultSteps giving the page count. One
 * test builds the activity with a next Intent and clicks previousButton on the first page. The
 * other moves the pager to the last page and checks which buttons show.
 */
package com.orange.labs.smartfamily.splashscreen.slideshow

import android.content.Intent
import android.os.Looper
import android.view.View
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.onboarding.ui.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class SlideshowActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun skipOpensTheNextScreenAndLeavesTheSlideshow() {
        val next = Intent(app, OnboardingActivity::class.java)
        val activity = Robolectric.buildActivity(SlideshowActivity::class.java, SlideshowActivity.createIntent(app, next)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The pager holds one page per default step.
        assertEquals(SlideshowActivity.getDefaultSteps().size, activity.binding.slidePager.adapter!!.itemCount)

        activity.binding.previousButton.performClick()

        // On the first page previousButton is expected to start the given next Intent, compared by
        // component only, and finish the slideshow.
        assertEquals(next.component, shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlyTheLastPageOffersToFinish() {
        val activity = Robolectric.buildActivity(SlideshowActivity::class.java, SlideshowActivity.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Built without a next Intent; on the first page nextButton is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.binding.nextButton.visibility)

        activity.binding.slidePager.currentItem = SlideshowActivity.getDefaultSteps().size - 1
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.binding.nextButton.visibility)
        assertEquals(View.INVISIBLE, activity.binding.previousButton.visibility)
    }
}
