package app.installation

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.connectors.ConnectorConfiguration
import app.extensions.argument
import app.setup.BaseWebViewAuthFragment
import com.orange.smartlife.client.connectorplatform.AuthenticationParams
import com.orange.smartlife.client.connectorplatform.ConnectorType

class InstallationWebViewFragment : BaseWebViewAuthFragment() {
    override val viewModel: TuyaSetupViewModel by activityViewModels {
        // The factory runs only if the activity holds no view model yet; the cast throws when the
        // fragment was created without a connector_type argument, so create it through
        // newInstance.
        TuyaSetupViewModelFactory(ConnectorConfiguration.forType(argument("connector_type") as ConnectorType))
    }

    override val redirectUrl = "http://smlfo.tuya"

    override var screenTag = ScreenTag.SMARTLIFE_INSTALLATION_WEBVIEWS

    // Both the authorization code and the platform URL must be present in the redirect
    override fun parseAuthenticationParams(uri: Uri?): AuthenticationParams? {
        val code = uri?.getQueryParameter("code")
        val platformUrl = uri?.getQueryParameter("platform_url")
        // An empty value counts as missing, and a null uri also gives null.
        return if (!code.isNullOrEmpty() && !platformUrl.isNullOrEmpty()) {
            AuthenticationParams(code, platformUrl)
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTag = viewModel.webViewScreenTag
    }

    companion object {
        fun newInstance(connectorType: ConnectorType): InstallationWebViewFragment {
            val fragment = InstallationWebViewFragment()
            // This key must match the one read in the view model factory.
            fragment.arguments = bundleOf("connector_type" to connectorType)
            return fragment
        }
    }
}
