/*
 * Robolectric tests for the About settings screen and the screens it links to, each run under
 * MockModeApplication. Each test builds its activity through the full lifecycle with setup(), then
 * reads views through the activity's binding or the web view's shadow. Screens that load content
 * later are checked only after idle() has run the main looper forward. Links are checked by the
 * Intent each click records on the activity's shadow.
 */
package com.orange.labs.smartfamily.home.settings

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.home.notifications.HomeSessionManager
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.cgu.CGUDisplayActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.home.Home
import com.orange.smartlife.client.home.HomeProfile
import com.orange.smartlife.client.home.HomeStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import versioncheck.VersionInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class AboutActivityTest {

    /**
     * Advances the main looper clock by three seconds and runs every task posted in that window,
     * so delayed loads finish before the assertions read the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun aboutShowsTheVersionAndOpensItsChildren() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The expected label has a suffix only when HomeSessionManager holds a current profile: a
        // profile named FUT gives "-FUT", and no profile gives an empty suffix, so the label is
        // "Version" plus the version alone.
        val profile = HomeSessionManager.currentProfile?.let { "-${it.name}" } ?: ""
        assertEquals("Version ${VersionInfo.version}$profile", activity.binding.versionLabel.text.toString())
        assertEquals(View.VISIBLE, activity.binding.rcuHandlingLink.visibility)

        val links = listOf(
            activity.binding.legalInformationLink to LegalInformationActivity::class.java,
            activity.binding.thirdPartyLink to OpenSourceActivity::class.java,
            activity.binding.cguLink to AboutCGUActivity::class.java,
            activity.binding.gdprLink to AboutGDPRActivity::class.java,
            activity.binding.deactivateLink to AboutDeactivateActivity::class.java,
            activity.binding.resetLink to AboutResetActivity::class.java,
            activity.binding.rcuHandlingLink to AboutRcuHandlingActivity::class.java
        )
        // nextStartedActivity removes and returns the oldest recorded start, or null, so each
        // click is checked right after it; a link that starts nothing yields a null className and
        // fails on that link.
        for ((link, screen) in links) {
            link.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun theVersionCarriesTheProfileWhenOneIsActive() {
        // The profile is selected before the activity is built, so the label drawn during setup()
        // already sees it.
        HomeSessionManager.onHomeSelected(Home(profile = HomeProfile.FUT, homeStatus = HomeStatus.ACTIVATED))
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("Version ${VersionInfo.version}-FUT", activity.binding.versionLabel.text.toString())
    }

    @Test
    fun cguViewLoadsTheTerms() {
        val activity = Robolectric.buildActivity(AboutCGUActivity::class.java).setup().get()
        idle()
        // lastLoadDataWithBaseURL records what the last loadDataWithBaseURL call passed; the
        // assertion message prints the whole page when the heading text is missing.
        val page = shadowOf(activity.webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("Conditions générales d'utilisation"))
        assertEquals(View.GONE, activity.binding.container.visibility)
    }

    @Test
    fun cguDisplayShowsTheTermsItIsGiven() {
        val intent = CGUDisplayActivity.createIntent(RuntimeEnvironment.getApplication(), "<p>Article 1</p>")
        val activity = Robolectric.buildActivity(CGUDisplayActivity::class.java, intent).setup().get()
        assertEquals("<p>Article 1</p>", shadowOf(activity.webView).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun gdprPageShowsTheBundledPage() {
        val activity = Robolectric.buildActivity(AboutGDPRActivity::class.java).setup().get()
        val webView: WebView = activity.webView
        // Two separate checks are needed because the shadow web view only records the URL it was
        // given: one for the asset URL, and one that reads the asset file itself for its heading.
        assertEquals("file:///android_asset/Gdpr_17042019.html", shadowOf(webView).lastLoadedUrl)
        val page = RuntimeEnvironment.getApplication().assets.open("Gdpr_17042019.html").bufferedReader().readText()
        assertTrue(page.contains("Protection des données personnelles"))
    }

    @Test
    fun openSourceShowsTheLicences() {
        val activity = Robolectric.buildActivity(OpenSourceActivity::class.java).setup().get()
        assertEquals(
            activity.getString(R.string.about_third_party_licenses),
            activity.binding.licencesText.text.toString()
        )
        val legal = Robolectric.buildActivity(LegalInformationActivity::class.java).setup().get()
        // Text is gathered from the whole content tree, so the check passes wherever the legal
        // text sits in the layout.
        val text = legal.findViewById<View>(android.R.id.content).let { collectText(it) }
        assertTrue(text, text.contains(legal.getString(R.string.about_legal_information_text)))
    }

    /**
     * Flattens a view tree depth first into the text of its TextViews, joined by single spaces;
     * other leaf views add an empty string, which can leave doubled spaces that contains() does
     * not mind.
     */
    private fun collectText(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString(" ") { collectText(view.getChildAt(it)) }
        else -> ""
    }
}
