package app.lorvivik.install

import android.content.Context
import androidx.annotation.DrawableRes
import app.ServiceLocator
import app.setup.SetupViewModel
import com.orange.maison.connectee.R
import com.orange.smartlife.client.connectorplatform.ConnectorType
import java.util.UUID

class LorvivikViewModel : SetupViewModel() {

    /**
     * Lazy, so the config is fetched on first use rather than at construction.
     */
    private val configLazy = lazy { ServiceLocator.getValueOrThrow().getConnectionProvider().lorvivikConfig }

    private val lorvivikConfig get() = configLazy.value

    /**
     * Sent with the authorization request and expected back with the redirect, so a redirect that
     * this login did not ask for is refused.
     */
    val state: String = UUID.randomUUID().toString()

    @get:DrawableRes
    override val primaryIconRes: Int get() = if (deviceCount == 0) R.drawable.ic_connection_ko else R.drawable.illus_connection_ok

    override fun getDescription(context: Context): String {

        val clientId = context.getString(R.string.lorvivik_client_id)
        val authenticationUrl = context.getString(R.string.lorvivik_authentication_url)

        // The client id and base URL come from string resources and are joined with fixed query
        // parameters and this login's state.
        return authenticationUrl + "?response_type=code&client_id=" + clientId + "&redirect_uri=http://smlfo.lorvivik/&grant_type=authorization_code&state=" + state
    }

    @get:DrawableRes
    override val secondaryIconRes: Int get() = if (deviceCount == 0) R.drawable.ic_issue else R.drawable.ic_su_ok

    override fun getTitle(context: Context): String = if (deviceCount == 0) context.getString(R.string.no_lorvivik_module_found_description) else context.getString(R.string.several_lorvivik_modules_found_description)

    override fun getStatusText(context: Context): String {
        return when (deviceCount) {
            1 -> context.getString(R.string.one_lorvivik_device_found_summary)
            0 -> context.getString(R.string.no_lorvivik_device_found_summary)
            else -> context.getString(R.string.several_lorvivik_devices_found_summary, deviceCount)
        }
    }

    override val connectorId: String get() = ConnectorType.OVERKIZ.id

    /**
     * Null when no config is available, and then so is the fallback URL.
     */
    override val helpUrl: String? get() = lorvivikConfig?.helpUrl

    override val fallbackUrl: String? get() = lorvivikConfig?.storeUrl
}
