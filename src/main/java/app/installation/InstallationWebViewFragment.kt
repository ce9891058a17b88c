/*
 * Runs the web login step of installation and turns the redirect back to redirectUrl into
 * AuthenticationParams for WebLoginFragment. The view model is scoped to the activity and built
 * for the connector type passed through newInstance.
 */
package app.installation

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.core.requireSerializableArgument
import app.setup.WebLoginFragment
import app.tuya.TuyaAppProfile
import com.orange.smartlife.client.connectorplatform.AuthenticationParams
import com.orange.smartlife.client.connectorplatform.ConnectorType

class InstallationWebViewFragment : WebLoginFragment() {
    /**
     * The factory runs only if the activity holds no instance yet, and it reads the connector_type
     * argument that newInstance sets.
     */
    override val viewModel: TuyaSetupViewModel by activityViewModels {
        TuyaSetupViewModelFactory(TuyaAppProfile.forConnectorType(requireSerializableArgument<ConnectorType>("connector_type")))
    }

    /**
     * Redirects to this URL are parsed by parseAuthParams instead of being loaded.
     */
    override val redirectUrl = "http://smlfo.tuya"

    override var navigationMode = ScreenTag.SMARTLIFE_INSTALLATION_WEBVIEWS

    // Both the authorization code and the platform URL must be present in the redirect
    override fun parseAuthParams(uri: Uri?): AuthenticationParams? {
        val code = uri?.getQueryParameter("code")
        val platformUrl = uri?.getQueryParameter("platform_url")
        // A redirect with code=abc but no platform_url, or with an empty value, yields null.
        return if (!code.isNullOrEmpty() && !platformUrl.isNullOrEmpty()) {
            AuthenticationParams(code, platformUrl)
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationMode = viewModel.webViewStep
    }

    companion object {
        fun newInstance(connectorType: ConnectorType): InstallationWebViewFragment {
            val fragment = InstallationWebViewFragment()
            // The key must match the one read in the viewModel factory above.
            fragment.arguments = bundleOf("connector_type" to connectorType)
            return fragment
        }
    }
}
