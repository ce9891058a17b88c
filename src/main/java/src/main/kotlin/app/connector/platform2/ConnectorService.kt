/*
 * Describes the callback-based connector operations: each call returns nothing and reports later
 * through onResult. The callback type follows the response: Result2 for endpoints returning a
 * body, ApiResult for body-less ones, and ApiResultWithBody carrying a ConnectorCommandError for
 * commands.
 */
package app.connector.platform2

import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.Result2
import com.orange.smartlife.client.connectorplatform.AuthenticationParams
import com.orange.smartlife.client.connectorplatform.ConnectorCommand
import com.orange.smartlife.client.connectorplatform.ConnectorCommandError
import com.orange.smartlife.client.connectorplatform.ConnectorOptions
import com.orange.smartlife.client.connectorplatform.ConnectorState
import com.orange.smartlife.client.connectorplatform.TuyaPairingTokenResponse

interface ConnectorService {
    /**
     * In ConnectorServiceImpl the list is decoded leniently, so unparseable entries are missing
     * rather than failing the result.
     */
    fun getConnectors(onResult: (Result2<ConnectorList>) -> Unit)
    fun authenticateThirdParty(
        thirdPartyType: String,
        params: AuthenticationParams,
        onResult: (ApiResult) -> Unit
    )

    fun disconnectThirdParty(thirdPartyType: String, onResult: (ApiResult) -> Unit)
    fun getConnectorOptions(thirdPartyType: String, onResult: (Result2<ConnectorOptions>) -> Unit)
    fun setConnectorOptions(thirdPartyType: String, options: ConnectorOptions, onResult: (ApiResult) -> Unit)
    fun getConnectorState(thirdPartyType: String, onResult: (Result2<ConnectorState>) -> Unit)
    /**
     * Takes only the third-party device id; ConnectorServiceImpl wraps it into
     * PairingStartedParams.
     */
    fun startPairing(thirdPartyDeviceId: String, onResult: (ApiResult) -> Unit)
    fun getTuyaPairingToken(uuid: String, onResult: (Result2<TuyaPairingTokenResponse>) -> Unit)
    fun sendConnectorCommand(
        thirdPartyType: String,
        params: ConnectorCommand,
        onResult: (ApiResultWithBody<ConnectorCommandError>) -> Unit
    )
}
