/*
 * Implements ConnectorService over two Retrofit proxies of ConnectorPlatformApi, one on the
 * default endpoint and one on the slow endpoint. Instances come only from the companion create,
 * which builds both proxies from a ServiceConfig. Every operation follows one path: select,
 * inherited from ServiceEndpointSelector, takes the endpoint's ApiSpec from
 * ConnectorPlatformApiSpecs and returns the ConnectorPlatformApi to use, the matching interface
 * method builds a Call, and enqueue hands the response to a callback wrapper that converts it for
 * onResult and receives the logger.
 */
package app.connector.platform2

import api.client.ApiClient
import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.ErrorVoidCallback
import api.client.HeadersProvider
import logging.Logger2
import api.client.Result2
import api.client.ResultCallback
import api.client.ServiceConfig
import api.client.ServiceEndpointSelector
import api.client.VoidResultCallback
import com.orange.smartlife.client.ApiSpec
import com.orange.smartlife.client.connectorplatform.AuthenticationParams
import com.orange.smartlife.client.connectorplatform.ConnectorCommand
import com.orange.smartlife.client.connectorplatform.ConnectorCommandError
import com.orange.smartlife.client.connectorplatform.ConnectorOptions
import com.orange.smartlife.client.connectorplatform.ConnectorState
import com.orange.smartlife.client.connectorplatform.PairingStartedParams
import com.orange.smartlife.client.connectorplatform.TuyaPairingTokenResponse
import json.createConverterFactory
import json.defaultMoshiBuilder

class ConnectorServiceImpl private constructor(
    defaultApi: ConnectorPlatformApi,
    slowApi: ConnectorPlatformApi,
    private val logger: Logger2,
    slowApis: () -> List<ApiSpec>
) : ServiceEndpointSelector<ConnectorPlatformApi>(defaultApi, slowApi, slowApis), ConnectorService {

    companion object ConnectorServiceFactory {
        /**
         * Builds the shared Moshi instance, one Retrofit service per endpoint URL and the two API
         * proxies, then wires them with the logger and the slow-API list provider.
         */
        fun create(
            apiConfig: ServiceConfig,
            logger: Logger2,
            headersBuilder: HeadersProvider
        ): ConnectorServiceImpl {

            // One Moshi instance with the connector list adapter backs both converter factories,
            // so both endpoints decode ConnectorList the same lenient way.
            val moshi = defaultMoshiBuilder()
                .addConnectorListAdapter()
                .build()

            val defaultService = ApiClient.Factory.createService(
                apiConfig.endpointUrl,
                apiConfig.isSlowEnabled,
                headersBuilder,
                moshi.createConverterFactory()
            )

            // Same headers, slow flag and converter as the default service; only the base URL
            // differs, taken from slowEndpointUrl.
            val slowConfigurationService = ApiClient.Factory.createService(
                apiConfig.slowEndpointUrl,
                apiConfig.isSlowEnabled,
                headersBuilder,
                moshi.createConverterFactory()
            )

            val defaultApi = defaultService.create(ConnectorPlatformApi::class.java)
            val slowApi = slowConfigurationService.create(ConnectorPlatformApi::class.java)

            // slowApisConfig is passed as a function rather than a list, so the List<ApiSpec> is
            // produced only when the superclass calls it.
            return ConnectorServiceImpl(
                defaultApi,
                slowApi,
                logger,
                slowApis = apiConfig.slowApisConfig
            )
        }
    }

    /**
     * Returns as soon as the request is queued; onResult runs later, when Retrofit completes the
     * call.
     */
    override fun getConnectors(onResult: (Result2<ConnectorList>) -> Unit) =
        select(ConnectorPlatformApiSpecs.listConnectors)
            .listConnectors()
            .enqueue(ResultCallback(onResult, logger))

    /**
     * thirdPartyType becomes the path segment and params the request body.
     */
    override fun authenticateThirdParty(
        thirdPartyType: String,
        params: AuthenticationParams,
        onResult: (ApiResult) -> Unit
    ) =
        select(ConnectorPlatformApiSpecs.connectThirdParty)
            .connectThirdParty(
                thirdPartyType,
                params
            )
            .enqueue(VoidResultCallback(onResult, logger))

    override fun disconnectThirdParty(thirdPartyType: String, onResult: (ApiResult) -> Unit) =
        select(ConnectorPlatformApiSpecs.disconnectConnector)
            .disconnectConnector(thirdPartyType)
            .enqueue(VoidResultCallback(onResult, logger))

    override fun getConnectorOptions(thirdPartyType: String, onResult: (Result2<ConnectorOptions>) -> Unit) =
        select(ConnectorPlatformApiSpecs.getConnectorOptions)
            .getConnectorOptions(thirdPartyType)
            .enqueue(ResultCallback(onResult, logger))

    override fun setConnectorOptions(thirdPartyType: String, options: ConnectorOptions, onResult: (ApiResult) -> Unit) =
        select(ConnectorPlatformApiSpecs.setConnectorOptions)
            .setConnectorOptions(thirdPartyType, options)
            .enqueue(VoidResultCallback(onResult, logger))


    override fun getConnectorState(
        thirdPartyType: String,
        onResult: (Result2<ConnectorState>) -> Unit
    ) =
        select(ConnectorPlatformApiSpecs.getConnectorState)
            .getConnectorState(thirdPartyType)
            .enqueue(ResultCallback(onResult, logger))

    /**
     * The device id is wrapped in PairingStartedParams to form the POST body.
     */
    override fun startPairing(thirdPartyDeviceId: String, onResult: (ApiResult) -> Unit) =
        select(ConnectorPlatformApiSpecs.startTuyaPairing)
            .startTuyaPairing(PairingStartedParams(thirdPartyDeviceId))
            .enqueue(VoidResultCallback(onResult, logger))

    override fun getTuyaPairingToken(uuid: String, onResult: (Result2<TuyaPairingTokenResponse>) -> Unit) =
        select(ConnectorPlatformApiSpecs.getTuyaPairingToken)
            .getTuyaPairingToken(uuid)
            .enqueue(ResultCallback(onResult, logger))


    override fun sendConnectorCommand(
        thirdPartyType: String,
        params: ConnectorCommand,
        onResult: (ApiResultWithBody<ConnectorCommandError>) -> Unit
    ) {
        // Uses ErrorVoidCallback with ConnectorCommandError's class, matching the
        // ApiResultWithBody<ConnectorCommandError> that onResult expects, unlike the other
        // body-less calls, which use VoidResultCallback.
        select(ConnectorPlatformApiSpecs.sendConnectorCommand)
            .sendConnectorCommand(thirdPartyType, params)
            .enqueue(
                ErrorVoidCallback(
                    onResult,
                    logger,
                    ConnectorCommandError::class.java,
                )
            )
    }


}
