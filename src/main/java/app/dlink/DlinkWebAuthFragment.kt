/*
 * Configures the web login screen for D-Link, sharing the activity-scoped DlinkInstallViewModel
 * with the pairing fragment, and turns the redirect URI's code and api_site query parameters into
 * AuthenticationParams.
 */
package app.dlink

import android.net.Uri
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.setup.WebLoginFragment
import com.orange.smartlife.client.connectorplatform.AuthenticationParams

class DlinkWebAuthFragment : WebLoginFragment() {

    override val viewModel: DlinkInstallViewModel by activityViewModels()
    override val redirectUrl = "http://auth-redirect.example"
    override val navigationMode = ScreenTag.DLINK_INSTALLATION_WEBVIEWS

    override fun parseAuthParams(uri: Uri?): AuthenticationParams? {
        uri ?: return null
        val code: String? = uri.getQueryParameter("code")
        val apiSite: String? = uri.getQueryParameter("api_site")
        // Both values are required and an empty one counts as missing, so a URI with only
        // "?code=abc" yields null.
        if (code.isNullOrEmpty() || apiSite.isNullOrEmpty()) {
            return null
        }
        return AuthenticationParams(code, apiSite)
    }

}
