/*
 * Drives the real sign-in screens end to end. openSignIn calls signInWithUI, and showSignIn builds
 * the activity from the intent that call started. Extension helpers then type, tap and wait on
 * that activity. Most tests wrap their body in an OperatorStandIn on port 8080, closed by use.
 * Success callbacks store the login in signedIn for the assertions. Every wait polls the main
 * looper against a 20-second wall clock, and device() resets mock mode before each test so an
 * earlier test's setting does not leak in.
 */
package com.orange.authentication.manager.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.ServiceLocator
import app.auth4.AuthenticationHandler
import app.auth4.SsoLoginController
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.labs.smartfamily.OperatorStandIn
import com.orange.labs.smartfamily.cgu.CGUAcceptActivity
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.onboarding.ui.login.OnboardingCreateAuthenticationActivity
import com.orange.maison.connectee.R
import lormebex.AuthenticationConfigurator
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

/**
 * The sign-in screens, as the app opens them (signInWithUI), against the stand-in for the
 * operator's servers (stubs/server), on the test network's resources (mcc001) that point the
 * sign-in library at it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "mcc001")
class SignInJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by the success callback in openSignIn; null means no sign-in has succeeded yet, so
     * tests clear it before signing in a second time.
     */
    private var signedIn: String? = null

    @Before
    fun device() {
        // the default mode, whatever an earlier test of this run set
        ServiceLocator.getValueOrThrow().clientConfig.mockLs.value = false
        OperatorStandIn.online(app)
        OperatorStandIn.startProviders(app)
    }

    private fun openSignIn(): WassupActivity {
        val api = ClientAuthenticationApiImplTwoScreen(app)
        // The configuration is set before signInWithUI, which is the call that reads it.
        api.authenticationConfiguration = AuthenticationConfigurator.configure(api)
        api.signInWithUI(object : ClientAuthenticationApiListener {
            override fun OnAuthenticationError(login: String?) {}
            override fun OnAuthenticationSuccess(login: String?) { signedIn = login }
        })
        // signInWithUI only starts an intent, and Robolectric does not create the activity, so
        // showSignIn builds it from that intent.
        return showSignIn()
    }

    /** The sign-in screen the app just started, with the theme the manifest gives it. */
    private fun showSignIn(): WassupActivity {
        // nextStartedActivity removes the most recent started intent from the queue, so it must be
        // called once per start and right after it.
        val controller = Robolectric.buildActivity(WassupActivity::class.java, shadowOf(app).nextStartedActivity)
        // Set on the unstarted activity, before setup() inflates its views.
        controller.get().setTheme(R.style.WassupTheme)
        // setup() runs the activity through create, start and resume.
        return controller.setup().get().also { idleUntil { true } }
    }

    /**
     * Each tap waits for its view to be shown, because the next fragment appears only after
     * asynchronous navigation.
     */
    private fun WassupActivity.signInWithAPassword(login: String) {
        enter(R.id.calme_rex_login_editext, login)
        tap(R.id.calme_rex_login_button_resume)
        // The password field is tapped before text is entered, and tap() first waits for it to
        // appear on the next screen.
        tap(R.id.authPassword)
        enter(R.id.authPassword, "secret")
        tap(R.id.authFirstButton)
        // A successful sign-in finishes the activity, so finishing is the signal that it is done.
        idleUntil { isFinishing }
    }

    /** Lets the main looper run, its clock go on and the stand-in answer, until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // The 20-second limit is real elapsed time, not looper time, so a slow or unanswered
        // request fails the test instead of hanging it.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances Robolectric's clock by 100 ms so due delayed tasks run; the sleep lets
            // background threads deliver their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Does not wait, so the field must already be shown; a missing view makes setText throw.
     */
    private fun WassupActivity.enter(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun WassupActivity.tap(id: Int) {
        idleUntil { findViewById<View>(id)?.isShown == true }
        findViewById<View>(id).performClick()
    }

    /**
     * The current destination id of the activity's nav host, or null if the host has no
     * destination yet.
     */
    private fun WassupActivity.screen() =
        (supportFragmentManager.findFragmentById(R.id.nav_wassup_host) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun aPhoneNumberSignsInThroughMobileConnect() = OperatorStandIn(8080).use {
        val activity = openSignIn()
        activity.enter(R.id.calme_rex_login_editext, "06 12 34 56 78")
        activity.tap(R.id.calme_rex_login_button_resume)
        // A phone number leads to the mobile connect screen instead of the password screen, and
        // its start button completes the sign-in.
        activity.tap(R.id.calme_rex_mc_button_start)

        idleUntil { activity.isFinishing }
        // The listener receives the login exactly as typed, spaces included.
        assertEquals("06 12 34 56 78", signedIn)
    }

    @Test
    fun aPasswordSignInKeptIsASavedAccountAfterSignOut() = OperatorStandIn(8080).use {
        val login = "jean.dupont@mail.example"
        openSignIn().signInWithAPassword(login)
        assertEquals(login, signedIn)
        assertEquals(login, AuthenticationHandler.getIdentity()!!.userGivenLogin)
        // After one password sign-in, the saved account list holds exactly that login.
        assertEquals(listOf(login), SsoLoginController.Helper.buildSelectionItems(app)!!.map { it.login })

        // signed out of the app, the next sign-in offers the saved account
        signedIn = null
        val again = openSignIn()
        // With a saved account, the second sign-in opens on the account selection screen instead
        // of the login form.
        assertEquals(R.id.iLandingSelectAccountFragment, again.screen())
        // The saved account is offered but not used on its own: the activity stays open and no
        // success is reported.
        assertTrue(!again.isFinishing && signedIn == null)
    }

    /** The error screen the sign-in's caller started, once it is. */
    private fun shownError(screen: OnboardingCreateAuthenticationActivity): Intent {
        // Each poll removes the next started-for-result intent, so intents for other activities
        // are used up and dropped while waiting.
        var started: Intent? = null
        idleUntil {
            started = shadowOf(screen).nextStartedActivityForResult?.intent
            started?.component?.className == ErrorActivity::class.java.name
        }
        // idleUntil returns only once started names ErrorActivity, so it is non-null here.
        return started!!
    }

    /** Taps the error screen's retry button and hands its result back to the screen below. */
    private fun retry(screen: OnboardingCreateAuthenticationActivity, errorIntent: Intent) {
        // The ErrorActivity is built from the captured intent because Robolectric does not start
        // it.
        val error = Robolectric.buildActivity(ErrorActivity::class.java, errorIntent).setup().get()
        error.findViewById<View>(R.id.retry_button).performClick()
        // Hands the result code set by the retry click back to the onboarding screen, which
        // matches it to the request by that same intent.
        shadowOf(screen).receiveResult(errorIntent, shadowOf(error).resultCode, null)
    }

    @Test
    fun theErrorScreensRetryAfterSignInLooksTheHomeUpAgain() {
        // No signInWithUI call is made here: showSignIn on the next line takes the activity that
        // this screen's setup started.
        val screen = Robolectric.buildActivity(OnboardingCreateAuthenticationActivity::class.java,
            OnboardingCreateAuthenticationActivity.newIntent(app)).setup().get()
        // The "failure" data variant makes the sign-in fail. The block's value is the second error
        // intent, which is kept for the retry after the servers are back.
        val error = OperatorStandIn(8080, "failure").use {
            showSignIn().signInWithAPassword("jean.dupont@mail.example")
            retry(screen, shownError(screen))
            // still failing: the error shows again
            shownError(screen)
        }
        OperatorStandIn(8080).use {
            retry(screen, error)
            idleUntil { screen.isFinishing }
            // Once the onboarding screen finishes, the next activity the app starts is the terms
            // acceptance screen.
            assertEquals(CGUAcceptActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }
}
