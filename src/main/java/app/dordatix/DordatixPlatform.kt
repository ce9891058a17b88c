/*
 * Account-deletion view model tied to one connector by returning the DORDATIX connector type id.
 */
package app.dordatix

import com.orange.smartlife.client.connectorplatform.ConnectorType
import settings.thirdparty.AccountDeleteViewModel

class DordatixPlatform: AccountDeleteViewModel() {
    override fun connectorId(): String {
        return ConnectorType.DORDATIX.id
    }
}
