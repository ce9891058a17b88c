/*
 * Opens the account-creation web flow in a WebViewFragment and routes its outcomes back into the
 * app. openNsru counts the event, resolves the configured nsruConfiguration URL and hands
 * WebViewFragment the URL, public-key headers and three callbacks. On finish it pops the host
 * navigation graph, on close it stores a returned login in the activity-scoped LoginViewModel, and
 * on error it shows a warning dialog.
 */
package webflow

import com.orange.maison.connectee.R
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.auth.NetworkErrorDialogs
import app.auth3.FirstConnectionActions
import auth.viewmodel.LoginViewModel
import auth.viewmodel.LoginViewModelFactory
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationPlatform
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector
import com.orange.authentication.manager.ui.fragment.InfoDialogFragment
import com.orange.authentication.manager.ui.fragment.webview.WebViewFragment

internal class NsruWebViewOpener(
    private val activity: FragmentActivity,
    private val ctx: Context
) {

    fun openNsru() {
        AuthenticationFeaturesCollector.getInstance().incrementNbCumulatedNsruAccountCreation()

        val clientAuthenticationConfiguration = ClientAuthenticationApiImplTwoScreen.getConfiguration()
        // The configured URL is turned into a string and passed with the context through
        // onSettingHost, and the result is what the web view loads.
        val url = LowLevelAuthenticationPlatform.onSettingHost(ctx, clientAuthenticationConfiguration.nsruConfiguration.url.toString())

        val navigateFunction = FirstConnectionActions.getFirstConnectionAction()

        // On finish, popBackStack runs twice on the nav_wassup_host controller, so two
        // destinations are removed. A pop with nothing left to remove returns false and changes
        // nothing.
        WebViewFragment.showWebView(
            activity,
            navigateFunction,
            _url = url,
            _headers = WebViewFragment.buildPublicKeyHeaders(ctx),
            _onFinish = {
                val navCtrl = Navigation.findNavController(activity, R.id.nav_wassup_host)
                navCtrl.popBackStack()
                navCtrl.popBackStack()
            },
            _onClose = { loginUrl ->
                val nsruLogin = WebViewFragment.extractLoginFromUrl(loginUrl)
                if (nsruLogin != null) {
                    val clientAuthenticationConfiguration: ClientAuthenticationConfigImpl = ClientAuthenticationApiImplTwoScreen.getConfiguration()
                    val loginViewModelFactory = LoginViewModelFactory(clientAuthenticationConfiguration)
                    // The provider is scoped to the activity, so the factory runs only if no
                    // LoginViewModel is stored yet, and the saved login reaches the same instance
                    // that other activity-scoped users share. A null login from the URL leaves it
                    // untouched.
                    val loginViewModel = ViewModelProvider(activity, loginViewModelFactory).get(LoginViewModel::class.java)
                    loginViewModel.setSavedLogin(nsruLogin)
                }
            },
            _onError = {
                val message = ctx.getString(R.string.wass_other_error_wait)
                val alertDialog = InfoDialogFragment.createWarning(ctx, message)
                NetworkErrorDialogs.showDialog(activity.supportFragmentManager, alertDialog, "alert_nsru")
            }
        )
    }
}
