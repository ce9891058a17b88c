/*
 * Inflates the nav_wassup graph without a NavController and checks that the actions the sign-in
 * screens use reach the expected fragment classes. Nothing is navigated. go() finds the action on
 * its source node and reads the action's destinationId. screen() turns that node into its fragment
 * class name. An id that names no node, an action the node cannot reach, or a destination that is
 * not a fragment makes the test throw rather than return a wrong name.
 */
package com.orange.authentication.manager.ui

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.auth3.FirstConnectionActions
import app.auth3.LoginActions
import app.auth3.LoginFragmentDirections
import app.auth3.LostFragmentDirections
import app.auth3.PasswordFragmentDirections
import app.auth3.SsoFragmentDirections
import com.orange.authentication.manager.ui.fragment.FirstConnectionFragment
import com.orange.authentication.manager.ui.fragment.LoginFragment
import com.orange.authentication.manager.ui.fragment.ManageFragment
import com.orange.authentication.manager.ui.fragment.PasswordFragment
import com.orange.authentication.manager.ui.fragment.RalviRexFragment
import com.orange.authentication.manager.ui.fragment.webview.WebViewFragment
import com.orange.maison.connectee.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in graph takes each screen's moves (the Directions the screens build) to the screen they
 * name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavWassupTest {

    /**
     * Reinflated by inflate() before every test, so no test sees another test's state; all helpers
     * read from it.
     */
    private lateinit var graph: NavGraph

    @Before
    fun inflate() {
        // NavInflater needs a Context and FragmentNavigator needs a FragmentManager, so a fully
        // set-up FragmentActivity supplies both.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Inflation looks up a navigator for each destination type in the XML, so this provider
        // must hold every navigator the graph uses before inflate() is called.
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        // The container id only matters when a fragment is actually navigated to, and these tests
        // never navigate.
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        graph = NavInflater(activity, provider).inflate(R.navigation.nav_wassup)
    }

    /**
     * The cast throws ClassCastException for a destination that is not a fragment, and a null from
     * findNode makes it throw as well.
     */
    private fun screen(id: Int) = (graph.findNode(id) as FragmentNavigator.Destination).className

    /**
     * NavDestination.getAction looks on the node first and then up its parent graphs, so actions
     * declared at graph level also count; the two `!!` turn a missing node or action into a
     * NullPointerException.
     */
    private fun go(from: Int, actionId: Int) = screen(graph.findNode(from)!!.getAction(actionId)!!.destinationId)

    /**
     * Only the action id of the Directions is used; the login string and the boolean arguments
     * passed in the tests are never checked.
     */
    private fun go(from: Int, directions: NavDirections) = go(from, directions.actionId)

    @Test
    fun everyScreenReachesThePasswordScreen() {
        // The four sources reach the password screen through actions from four different generated
        // classes, and each must resolve from its own node.
        val password = PasswordFragment::class.java.name
        assertEquals(password, go(R.id.sRsInputIdFragment, LoginFragmentDirections.actionLoginToPasswordFragment("l", false, false, false)))
        assertEquals(password, go(R.id.iLandingSelectAccountFragment, SsoFragmentDirections.actionSsoToPasswordFragment("l", false, false, false)))
        // LoginActions.toPassword must resolve from passwordFragmentOld, not from the login
        // screen.
        assertEquals(password, go(R.id.passwordFragmentOld, LoginActions.toPassword("l", false, true, false)))
        assertEquals(password, go(R.id.firstTitledDestination, PasswordFragmentDirections.actionMcToPasswordFragment("l", false, false, false)))
    }

    @Test
    fun mobileConnectFromTheLoginScreens() {
        val mc = RalviRexFragment::class.java.name
        assertEquals(mc, go(R.id.sRsInputIdFragment, LoginFragmentDirections.actionLoginToMcFragment("l", "m", false, false, false)))
        // The same LoginFragmentDirections action is checked from a second source,
        // passwordFragmentOld, so it must resolve there too.
        assertEquals(mc, go(R.id.passwordFragmentOld, LoginFragmentDirections.actionLoginToMcFragment("l", "m", false, true, false)))
        assertEquals(mc, go(R.id.iLandingSelectAccountFragment, SsoFragmentDirections.actionSsoToMcFragment("l", "m", false, false, false)))
    }

    @Test
    fun webPagesAndAccountScreens() {
        val web = WebViewFragment::class.java.name
        assertEquals(web, go(R.id.secondTitledDestination, LostFragmentDirections.actionPasswordToLostFragment("u", "l")))
        assertEquals(web, go(R.id.nav_first_connection, FirstConnectionActions.toLost("u", "l")))
        assertEquals(web, go(R.id.nav_first_connection, FirstConnectionActions.getFirstConnectionAction()))
        assertEquals(FirstConnectionFragment::class.java.name, go(R.id.sRsInputIdFragment, LoginFragmentDirections.actionLoginSimple()))
        // Raw action ids are passed here, which calls the Int overload of go() directly.
        assertEquals(LoginFragment::class.java.name, go(R.id.iLandingSelectAccountFragment, R.id.login))
        assertEquals(ManageFragment::class.java.name, go(R.id.iLandingSelectAccountFragment, R.id.manageAccountDest))
        // ManageFragment is found by class name rather than by a fixed id, and its addAccount
        // action must lead back to the login form.
        assertEquals(LoginFragment::class.java.name, go(screenId(ManageFragment::class.java.name), R.id.addAccount))
    }

    /**
     * Walks only the graph's direct nodes. A node that is not a fragment destination throws on the
     * cast if it comes before the match, and no match throws NoSuchElementException.
     */
    private fun screenId(className: String) = graph.first { (it as FragmentNavigator.Destination).className == className }.id
}
