/*
 * Ties the account-deletion view model to the OVERKIZ connector by returning that connector's id.
 */
package app.connector

import com.orange.smartlife.client.connectorplatform.ConnectorType
import settings.thirdparty.AccountDeleteViewModel

class OverkizConnector : AccountDeleteViewModel() {

    override fun connectorId(): String = ConnectorType.OVERKIZ.id
}
