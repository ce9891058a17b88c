package app.connector.platform2

import ak.a_2
import ak.b_2
import ak.f_2
import ak.n_2
import ak.o_2
import ak.s_2
import com.orange.smartlife.client.connectorplatform.AuthenticationParams
import com.orange.smartlife.client.connectorplatform.ConnectorCommand
import com.orange.smartlife.client.connectorplatform.ConnectorOptions
import com.orange.smartlife.client.connectorplatform.ConnectorState
import com.orange.smartlife.client.connectorplatform.PairingStartedParams
import com.orange.smartlife.client.connectorplatform.TuyaPairingTokenResponse
import retrofit2.Call

/**
 * Paths have no leading slash, so they resolve against whichever base URL built the client,
 * default or slow.
 */
interface ConnectorPlatformApi {

    /**
     * Declared as ConnectorList so the registered ConnectorListJsonAdapter handles the response.
     */
    @f_2("home/connectors")
    fun listConnectors(): Call<ConnectorList>

    /**
     * Shares its path with disconnectConnector; only the annotation tells them apart.
     */
    @o_2("home/connectors/{thirdPartyType}")
    fun connectThirdParty(
        @s_2("thirdPartyType") thirdPartyType: String,
        @a_2 params: AuthenticationParams
    ): Call<Void>

    @f_2("home/connectors/{thirdPartyType}/state")
    fun getConnectorState(
        @s_2("thirdPartyType") thirdPartyType: String
    ): Call<ConnectorState>

    @f_2("home/connectors/{thirdPartyType}/options")
    fun getConnectorOptions(@s_2("thirdPartyType") thirdPartyType: String): Call<ConnectorOptions>

    @b_2("home/connectors/{thirdPartyType}")
    fun disconnectConnector(@s_2("thirdPartyType") thirdPartyType: String): Call<Void>

    /**
     * The tuya segment is fixed here rather than taken from thirdPartyType.
     */
    @o_2("home/connectors/tuya/pairing_started")
    fun startTuyaPairing(@a_2 params: PairingStartedParams): Call<Void>


    @f_2("home/connectors/tuya/pairing_token/{uuid}")
    fun getTuyaPairingToken(
        @s_2("uuid") uuid: String,
    ): Call<TuyaPairingTokenResponse>

    /**
     * Same path as getConnectorOptions; ConnectorOptions is sent as the body.
     */
    @n_2("home/connectors/{thirdPartyType}/options")
    fun setConnectorOptions(
        @s_2("thirdPartyType") thirdPartyType: String,
        @a_2 options: ConnectorOptions
    ): Call<Void>

    /**
     * Any success body is discarded; the caller decodes only error bodies.
     */
    @o_2("home/connectors/{thirdPartyType}/commands")
    fun sendConnectorCommand(
        @s_2("thirdPartyType") thirdPartyType: String,
        @a_2 params: ConnectorCommand,
    ): Call<Void>

}
