/*
 * Declares the asynchronous connector operations used by the app. Each method returns nothing and
 * reports its outcome through the onResult callback. Result2 carries a parsed body, ApiResult
 * carries only success or failure, and sendCommand's ApiResultWithBody can also carry an error
 * body.
 */
package app.connector.platform

import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.Result2
import com.orange.smartlife.client.connectorplatform.AuthenticationParams
import com.orange.smartlife.client.connectorplatform.ConnectorCommand
import com.orange.smartlife.client.connectorplatform.ConnectorCommandError
import com.orange.smartlife.client.connectorplatform.ConnectorOptions
import com.orange.smartlife.client.connectorplatform.ConnectorState
import com.orange.smartlife.client.connectorplatform.TuyaPairingTokenResponse
import com.orange.smartlife.client.device.DeviceType
import app.connector.platform2.ConnectorList

interface ConnectorService {
    /**
     * Authenticates the connector named by thirdPartyType with the given credentials.
     */
    fun login(thirdPartyType: String, params: AuthenticationParams, onResult: (ApiResult) -> Unit)
    fun disconnect(thirdPartyType: String, onResult: (ApiResult) -> Unit)
    fun getConnectors(onResult: (Result2<ConnectorList>) -> Unit)
    fun addDevice(thirdPartyDeviceId: String, deviceType: DeviceType, onResult: (ApiResult) -> Unit)
    fun getOptions(thirdPartyType: String, onResult: (Result2<ConnectorOptions>) -> Unit)
    /**
     * Keyed by a uuid rather than a third-party type, unlike the other connector calls.
     */
    fun getPairingToken(uuid: String, onResult: (Result2<TuyaPairingTokenResponse>) -> Unit)
    /**
     * The only operation whose failure can carry a typed error body, a ConnectorCommandError.
     */
    fun sendCommand(
        thirdPartyType: String,
        params: ConnectorCommand,
        onResult: (ApiResultWithBody<ConnectorCommandError>) -> Unit
    )
    fun getState(thirdPartyType: String, onResult: (Result2<ConnectorState>) -> Unit)
    /**
     * Writes the options that getOptions reads back for the same third-party type.
     */
    fun setOptions(thirdPartyType: String, options: ConnectorOptions, onResult: (ApiResult) -> Unit)
}
