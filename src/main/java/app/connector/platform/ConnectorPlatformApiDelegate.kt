/*
 * Adapts the connector-platform service to the `ConnectorService` interface by forwarding each
 * call to an inner service. Each method passes its arguments and `onResult` callback straight
 * through, so results come back through that callback. No state is kept here beyond the wrapped
 * service.
 */
package app.connector.platform

import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.HeadersProvider
import api.client.Result2
import api.client.ServiceConfig
import app.connector.platform2.ConnectorList
import app.connector.platform2.ConnectorServiceImpl
import app.core.LogcatLogger
import com.orange.smartlife.client.connectorplatform.AuthenticationParams
import com.orange.smartlife.client.connectorplatform.ConnectorCommand
import com.orange.smartlife.client.connectorplatform.ConnectorCommandError
import com.orange.smartlife.client.connectorplatform.ConnectorOptions
import com.orange.smartlife.client.connectorplatform.ConnectorState
import com.orange.smartlife.client.connectorplatform.TuyaPairingTokenResponse
import com.orange.smartlife.client.device.DeviceType

class ConnectorPlatformApiDelegate(private val connectorPlatformApi: app.connector.platform2.ConnectorService) : ConnectorService {

    /**
     * Builds the wrapped service from the service config and header provider, using `LogcatLogger`
     * for its logging, then delegates to the primary constructor.
     */
    constructor(apiConfig: ServiceConfig, headerBuilder: HeadersProvider) :
            this(ConnectorServiceImpl.create(apiConfig, LogcatLogger, headerBuilder))

    /**
     * Login is carried out as a third-party authentication for the given type with the supplied
     * params.
     */
    override fun login(thirdPartyType: String, params: AuthenticationParams, onResult: (ApiResult) -> Unit) =
        connectorPlatformApi.authenticateThirdParty(thirdPartyType, params, onResult)

    /**
     * Disconnecting maps to dropping the third-party link for that type.
     */
    override fun disconnect(thirdPartyType: String, onResult: (ApiResult) -> Unit) =
        connectorPlatformApi.disconnectThirdParty(thirdPartyType, onResult)

    override fun getConnectors(onResult: (Result2<ConnectorList>) -> Unit) =
        connectorPlatformApi.getConnectors(onResult)

    /**
     * Adding a device starts pairing on the platform, keyed by the third-party device id.
     */
    override fun addDevice(
        thirdPartyDeviceId: String,
        deviceType: DeviceType,
        onResult: (ApiResult) -> Unit
    ) = connectorPlatformApi.startPairing(thirdPartyDeviceId, onResult)

    override fun getOptions(
        thirdPartyType: String,
        onResult: (Result2<ConnectorOptions>) -> Unit
    ) = connectorPlatformApi.getConnectorOptions(thirdPartyType, onResult)

    /**
     * The uuid is sent to the platform's pairing-token request, and the token response arrives in
     * `onResult`.
     */
    override fun getPairingToken(
        uuid: String,
        onResult: (Result2<TuyaPairingTokenResponse>) -> Unit
    ) = connectorPlatformApi.getTuyaPairingToken(uuid, onResult)

    /**
     * Command failures come back as a typed `ConnectorCommandError` body in the result, not as a
     * bare status.
     */
    override fun sendCommand(
        thirdPartyType: String,
        params: ConnectorCommand,
        onResult: (ApiResultWithBody<ConnectorCommandError>) -> Unit
    ) = connectorPlatformApi.sendConnectorCommand(thirdPartyType, params, onResult)

    override fun getState(
        thirdPartyType: String,
        onResult: (Result2<ConnectorState>) -> Unit
    ) = connectorPlatformApi.getConnectorState(thirdPartyType, onResult)

    override fun setOptions(
        thirdPartyType: String,
        options: ConnectorOptions,
        onResult: (ApiResult) -> Unit
    ) = connectorPlatformApi.setConnectorOptions(thirdPartyType, options, onResult)
}
