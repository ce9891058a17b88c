/*
 * Declares the Retrofit endpoints of the connector platform, all relative to the service's base
 * URL; each method only builds a Call, which the caller must enqueue or execute. The
 * {thirdPartyType} and {uuid} placeholders are filled from the matching @Path argument, and
 * Call<Void> marks endpoints whose response body is not read.
 */
package app.connector.platform2

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import com.orange.smartlife.client.connectorplatform.AuthenticationParams
import com.orange.smartlife.client.connectorplatform.ConnectorCommand
import com.orange.smartlife.client.connectorplatform.ConnectorOptions
import com.orange.smartlife.client.connectorplatform.ConnectorState
import com.orange.smartlife.client.connectorplatform.PairingStartedParams
import com.orange.smartlife.client.connectorplatform.TuyaPairingTokenResponse
import retrofit2.Call

interface ConnectorPlatformApi {

    /**
     * Declared as ConnectorList rather than List<Connector> so the registered
     * ConnectorListJsonAdapter decodes it, skipping entries that fail to parse.
     */
    @GET("home/connectors")
    fun listConnectors(): Call<ConnectorList>

    @POST("home/connectors/{thirdPartyType}")
    fun connectThirdParty(
        @Path("thirdPartyType") thirdPartyType: String,
        @Body params: AuthenticationParams
    ): Call<Void>

    @GET("home/connectors/{thirdPartyType}/state")
    fun getConnectorState(
        @Path("thirdPartyType") thirdPartyType: String
    ): Call<ConnectorState>

    @GET("home/connectors/{thirdPartyType}/options")
    fun getConnectorOptions(@Path("thirdPartyType") thirdPartyType: String): Call<ConnectorOptions>

    @DELETE("home/connectors/{thirdPartyType}")
    fun disconnectConnector(@Path("thirdPartyType") thirdPartyType: String): Call<Void>

    @POST("home/connectors/tuya/pairing_started")
    fun startTuyaPairing(@Body params: PairingStartedParams): Call<Void>


    @GET("home/connectors/tuya/pairing_token/{uuid}")
    fun getTuyaPairingToken(
        @Path("uuid") uuid: String,
    ): Call<TuyaPairingTokenResponse>

    /**
     * PATCH on the same options path that getConnectorOptions reads, sending the whole
     * ConnectorOptions as the body.
     */
    @PATCH("home/connectors/{thirdPartyType}/options")
    fun setConnectorOptions(
        @Path("thirdPartyType") thirdPartyType: String,
        @Body options: ConnectorOptions
    ): Call<Void>

    @POST("home/connectors/{thirdPartyType}/commands")
    fun sendConnectorCommand(
        @Path("thirdPartyType") thirdPartyType: String,
        @Body params: ConnectorCommand,
    ): Call<Void>

}
