/*
 * Constant method-and-path pairs for the home connector endpoints.
 */
package app.connector.platform2

import com.orange.smartlife.client.ApiSpec

/**
 * Method and path mirror ConnectorPlatformApi, one spec per call.
 */
internal object ConnectorPlatformApiSpecs {
    val listConnectors = ApiSpec("GET", "/home/connectors")
    /**
     * Some calls share a path and differ only by method: POST and DELETE on
     * /home/connectors/{thirdPartyType}, and GET and PATCH on its options path.
     */
    val connectThirdParty = ApiSpec("POST", "/home/connectors/{thirdPartyType}")
    val getConnectorState = ApiSpec("GET", "/home/connectors/{thirdPartyType}/state")
    val getConnectorOptions = ApiSpec("GET", "/home/connectors/{thirdPartyType}/options")
    val disconnectConnector = ApiSpec("DELETE", "/home/connectors/{thirdPartyType}")
    /**
     * The two Tuya specs name their connector in the path instead of using the thirdPartyType
     * placeholder.
     */
    val startTuyaPairing = ApiSpec("POST", "/home/connectors/tuya/pairing_started")
    val getTuyaPairingToken = ApiSpec("GET", "/home/connectors/tuya/pairing_token/{uuid}")
    val setConnectorOptions = ApiSpec("PATCH", "/home/connectors/{thirdPartyType}/options")
    val sendConnectorCommand = ApiSpec("POST", "/home/connectors/{thirdPartyType}/commands")
}
