/*
 * Tests DebugSettingsFragment hosted in a bare AppCompatActivity under the mock-mode application:
 * which activity each tapped entry starts, when the profile opens, which developer entries are
 * hidden, and whether the switches of OtbActivity still write the detection preferences after the
 * fragment is removed. Each test first turns mock mode on and clears the selected member, so the
 * profile starts unavailable.
 */
package rcu.settings

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.descendants
import androidx.appcompat.app.AppCompatActivity
import app.ServiceLocator
import app.home.notifications.HomeSessionManager
import com.orange.essentials.otb.OtbActivity
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.home.settings.AboutActivity
import com.orange.labs.smartfamily.home.settings.VoiceAssistantsActivity
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.ThirdPartyAccountChoiceActivity
import com.orange.labs.smartfamily.member.edit.EditOwnMemberActivity
import com.orange.labs.smartfamily.splashscreen.slideshow.SlideshowActivity
import com.orange.smartlife.client.home.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class DebugSettingsFragmentTest {

    @Before
    fun setUp() {
        ServiceLocator.getValueOrThrow().clientConfig.mockLs.value = true
        HomeSessionManager.memberLiveData.value = null
    }

    private fun showSettings(): Pair<AppCompatActivity, DebugSettingsFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DebugSettingsFragment()
        // commitNow adds the fragment at once, so its view and binding exist before the test taps
        // anything.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * Robolectric hands out each started activity once, so every call takes the next one; null
     * means nothing was started.
     */
    private fun AppCompatActivity.nextScreen() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun theSettingsTabOpensItsScreens() {
        val (activity, fragment) = showSettings()
        with(fragment.binding) {
            // The bindings map to screens as follows: subtitle opens About, share the third-party
            // accounts choice, footer the voice assistants, contact the slideshow.
            subtitleText.performClick()
            assertEquals(AboutActivity::class.java.name, activity.nextScreen())
            shareText.performClick()
            assertEquals(ThirdPartyAccountChoiceActivity::class.java.name, activity.nextScreen())
            footerText.performClick()
            assertEquals(VoiceAssistantsActivity::class.java.name, activity.nextScreen())
            contactText.performClick()
            assertEquals(SlideshowActivity::class.java.name, activity.nextScreen())
        }
    }

    @Test
    fun theProfileOpensOnlyWithASelectedMember() {
        val (activity, fragment) = showSettings()
        fragment.binding.versionText.performClick()
        // With no member selected the tap starts nothing.
        assertNull(activity.nextScreen())

        HomeSessionManager.memberLiveData.value = Member("member-1")
        fragment.binding.versionText.performClick()
        assertEquals(EditOwnMemberActivity::class.java.name, activity.nextScreen())
    }

    @Test
    fun theDeveloperEntriesFollowTheirFlags() {
        val (_, fragment) = showSettings()
        with(fragment.binding) {
            // The mock remote config turns every developer entry off and gives a survey URL.
            listOf(gtuText, privacyText, copyright, logoutText, aboutText).forEach {
                assertEquals(View.GONE, it.visibility)
            }
            assertEquals(View.VISIBLE, rateText.visibility)
        }
    }

    @Test
    fun thePersonalDataSwitchesStillSetTheDetectionAfterATabChange() {
        val (activity, fragment) = showSettings()
        // another tab replaces the settings
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()

        val badge = Robolectric.buildActivity(OtbActivity::class.java).setup().get()
        // All SwitchCompat views under the badge's decor view, in layout order, which the comment
        // below ties to the two preferences.
        val switches = (badge.window.decorView as ViewGroup).descendants.filterIsInstance<SwitchCompat>().toList()
        // Each switch is clicked once; the assertion then needs each preference to hold the
        // switch's new checked state.
        switches.forEach { it.performClick() }
        val prefs = ServiceLocator.getValueOrThrow().getSessionHandle()
        // the badge lists third-party detection, then camera detection
        assertEquals(listOf(prefs.thirdPartyDetectionEnabled.value, prefs.cameraDetectionEnabled.value), switches.map { it.isChecked })
    }
}
