package app.lorvivik.install

import android.net.Uri
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import com.orange.smartlife.client.connectorplatform.AuthenticationParams

/**
 * Uses the same activity-scoped LorvivikViewModel as LorvivikInstallationFragment.
 */
internal class LorvivikWebviewFragment : app.setup.WebLoginFragment() {
    override val viewModel: LorvivikViewModel by activityViewModels()
    override val redirectUrl = "http://smlfo.lorvivik"
    override val navigationMode = ScreenTag.LORVIVIK_INSTALLATION_WEBVIEWS

    /**
     * A redirect without this login's state gives no params, as one without a code does.
     */
    override fun parseAuthParams(uri: Uri?): AuthenticationParams? =
        if (uri?.getQueryParameter("state") == viewModel.state) super.parseAuthParams(uri) else null
}
