/*
 * Supplies the Dordatix connector's setup screens with their text, icons and links. Each choice
 * depends on whether the inherited deviceCount is zero. The fragments read these members when they
 * display, and the two URLs come from a connection config that is resolved once, on first use.
 */
package dordatix.install

import android.content.Context
import androidx.annotation.DrawableRes
import app.ServiceLocator
import app.setup.SetupViewModel
import com.orange.labs.smartfamily.config.NetamoConfig
import com.orange.maison.connectee.R
import com.orange.smartlife.client.connectorplatform.ConnectorType

class DordatixConnectorConfig: SetupViewModel() {

    /**
     * Resolved on the first read of fallbackUrl or helpUrl, then cached; if it is null, both URLs
     * are null.
     */
    private val config: NetamoConfig? by lazy {
        ServiceLocator.getValueOrThrow().getConnectionProvider().dordatixConfig
    }

    override fun getTitle(context: Context): String = if (deviceCount == 0)
        context.getString(R.string.no_dordatix_module_found_description)
    else context.getString(R.string.several_dordatix_modules_found_description)

    /**
     * Returns an OAuth authorize URL rather than prose, with the client id taken from a string
     * resource as its query value.
     */
    override fun getDescription(context: Context): String =
        context.getString(R.string.dordatix_client_id)
            .let {
                "https://api.dordatix.com/oauth2/authorize?client_id=" +
                        "$it&redirect_uri=smlfo://dordatix&scope=read_thermostat+write_thermostat+read_station"
            }

    override val connectorId: String get() =
        ConnectorType.DORDATIX.id

    @get:DrawableRes
    override val primaryIconRes: Int get() {
        // Zero selects the failure artwork; any other count, including one, selects the success
        // artwork.
        return if (deviceCount == 0) R.drawable.ic_connection_ko
        else R.drawable.illus_connection_ok
    }

    @get:DrawableRes
    override val secondaryIconRes: Int get() {
        return if (deviceCount == 0) R.drawable.ic_issue
        else R.drawable.ic_su_ok
    }

    override fun getStatusText(context: Context): String = if (deviceCount == 0)
        context.getString(R.string.no_dordatix_module_found_summary)
    else context.getString(R.string.several_dordatix_modules_found_summary)

    override val fallbackUrl: String? get() = config?.storeUrl

    override val helpUrl: String? get() = config?.helpUrl
}
