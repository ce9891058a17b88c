/*
 * Opens the lost-password page in a WebViewFragment from either the password or the
 * first-connection screen. openWebView records the interaction, builds the page URL and picks the
 * navigation action from the host graph's current destination. Its callbacks pop one destination
 * on finish, pass a login back to the activity-scoped ConnectionViewModel on close, and show a
 * warning dialog on error.
 */
package webflow

import com.orange.maison.connectee.R
import android.content.Context
import android.net.UrlQuerySanitizer
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.auth.NetworkErrorDialogs
import app.auth3.FirstConnectionActions
import app.auth3.LostFragmentDirections
import auth.viewmodel.ConnectionViewModel
import auth.viewmodel.ConnectionViewModelFactory
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationPlatform
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector
import com.orange.authentication.manager.ui.fragment.InfoDialogFragment
import com.orange.authentication.manager.ui.fragment.webview.WebViewFragment

internal class WebViewNavigator(
    private val activity: FragmentActivity,
    private val ctx: Context
) {

    fun openWebView(_url: String, login: String) {
        AuthenticationFeaturesCollector.getInstance().recordInteractionPasswordEvent()

        // An empty _url falls back to the configured forgottenUrl with the login appended, so
        // login alice gives forgottenUrl followed by &login=alice. Otherwise &webViewMode=1.0 is
        // appended, so a?x=1 becomes a?x=1&webViewMode=1.0. Both branches expect the base URL to
        // already carry a query string.
        val viewUrl = LowLevelAuthenticationPlatform.onSettingHost(ctx, if (TextUtils.isEmpty(_url)) {
            ClientAuthenticationApiImplTwoScreen.getConfiguration().forgottenUrl + "&login=" + login
        } else {
            "$_url&webViewMode=1.0"
        })
        val hostNav = Navigation.findNavController(activity, R.id.nav_wassup_host)
        val mainDest = LostFragmentDirections.actionPasswordToLostFragment(viewUrl, login)
        // From the first-connection destination, use its own web view action
        val navigateFunction = when (hostNav.currentDestination?.id) {
            // A null current destination also falls through to the password-screen action.
            R.id.nav_first_connection -> FirstConnectionActions.toLost(viewUrl, login)
            else -> mainDest
        }

        // On close, the login query parameter of the returned URL wins. When it is missing or
        // empty, the login passed in is kept as the hint.
        WebViewFragment.showWebView(
            activity,
            navigateFunction,
            _url = viewUrl,
            _headers = null,
            _onFinish = { Navigation.findNavController(activity, R.id.nav_wassup_host).popBackStack() },
            _onClose = { returnedUrl ->
                val sanitizer = UrlQuerySanitizer(returnedUrl)
                val returnedLogin = sanitizer.getValue("login")
                val connectionViewModelFactory = ConnectionViewModelFactory()
                val connectionViewModel = ViewModelProvider(activity, connectionViewModelFactory).get(ConnectionViewModel::class.java)
                connectionViewModel.loginHint = if (TextUtils.isEmpty(returnedLogin)) login else returnedLogin
            },
            _onError = {
                val message = ctx.getString(R.string.wass_password_lost_error_wait)
                val alertDialog = InfoDialogFragment.createWarning(ctx, message)
                NetworkErrorDialogs.showDialog(activity.supportFragmentManager, alertDialog, "alert_lost")
            }
        )
    }
}
