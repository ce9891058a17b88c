/*
 * Binds the account-deletion view model to the DLINK connector type by returning that type's id.
 */
package app.connector.dlink

import com.orange.smartlife.client.connectorplatform.ConnectorType
import settings.thirdparty.AccountDeleteViewModel

class DLinkConnector : AccountDeleteViewModel() {
    override fun connectorId(): String = ConnectorType.DLINK.id
}
