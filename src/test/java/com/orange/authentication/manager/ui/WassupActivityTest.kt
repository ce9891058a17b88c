/*
 * Checks in one test that signInWithUI opens WassupActivity on its login form. The test builds the
 * activity from the started intent and idles the main looper once. It then reads the nav host's
 * destination and top fragment, the title, the button label, the error shown for an empty login,
 * and the analytics value that mirrors the remember-me switch.
 */
package com.orange.authentication.manager.ui

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.ui.fragment.LoginFragment
import com.orange.maison.connectee.R
import lormebex.AuthenticationConfigurator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signing in with the SDK's screens opens WassupActivity on its login form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WassupActivityTest {

    @Test
    fun signInWithUiShowsTheLoginForm() {
        val app = RuntimeEnvironment.getApplication()
        val api = ClientAuthenticationApiImplTwoScreen(app)
        // The configuration must be set before signInWithUI; the listener's callbacks are left
        // empty because this test never signs in.
        api.authenticationConfiguration = AuthenticationConfigurator.configure(api)
        api.signInWithUI(object : ClientAuthenticationApiListener {
            override fun OnAuthenticationError(login: String?) {}
            override fun OnAuthenticationSuccess(login: String?) {}
        })
        // Removes the intent that signInWithUI started; if none was started it is null and the
        // next line throws.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WassupActivity::class.java.name, started.component?.className)

        val controller = Robolectric.buildActivity(WassupActivity::class.java, started)
        // the theme the manifest gives the activity
        controller.get().setTheme(R.style.WassupTheme)
        val activity = controller.setup().get()
        // Runs the posted work, including the nav host setting up its start destination, before
        // anything is read.
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_wassup_host) as NavHostFragment
        assertEquals(R.id.sRsInputIdFragment, host.navController.currentDestination?.id)
        // The last child fragment of the nav host is the one on screen.
        assertTrue(host.childFragmentManager.fragments.last() is LoginFragment)
        assertEquals(activity.getString(R.string.wass_login_form_title), activity.supportActionBar?.title.toString())
        val button = activity.findViewById<TextView>(R.id.calme_rex_login_button_resume)
        assertEquals(activity.getString(R.string.wass_login_button_continue), button.text.toString())

        // continuing with no login asks for one
        button.performClick()
        // The error text is shown by work posted from the click, so the looper is idled before
        // reading it.
        shadowOf(Looper.getMainLooper()).idle()
        val error = activity.findViewById<TextView>(R.id.calme_rex_login_error_message)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.mc_css_login_empty_error), error.text.toString())

        // the sign-in events report the stay-signed-in switch as it is set
        val rememberMe = activity.findViewById<SwitchCompat>(R.id.calme_rex_login_remember_me)
        // Both states are checked in turn, so a value stuck at either "on" or "off" fails.
        for (on in listOf(true, false)) {
            rememberMe.isChecked = on
            // A new empty Bundle is passed each time, so only the switch can decide the value
            // under "rester_identifie"; for example, checked gives "on".
            assertEquals(if (on) "on" else "off", AnalyticsEvent.addCommonParams(Bundle(), null).getString("rester_identifie"))
        }
    }
}
