/*
 * Declares the Retrofit routes that get, list, create, update, enable, reset and delete smart-use
 * user configs. Retrofit builds the implementation, and each method returns a Call that has not
 * yet run. The paths have no leading slash, so they resolve against the base URL's path, and the
 * id argument replaces {dorbevioUserConfigId}. Routes that return no body use Call<Void>.
 */
package app.mivario

import com.orange.smartlife.client.dorbevio.DorbevioType
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioUserConfigId
import com.orange.smartlife.client.dorbevio.DorbevioVersion
import com.orange.smartlife.client.dorbevio.RequestedDorbevioUserConfig
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Smart-use user config routes, relative to the dorbevio endpoint. Each route has its entry in
 * DorbevioApiSpecs, which DorbevioApiClient uses to choose the endpoint.
 */
interface DorbevioApiRetrofit {

    @Headers("content-type:application/json")
    @GET("userconfigs/{dorbevioUserConfigId}")
    fun getUserConfig(@Path("dorbevioUserConfigId") dorbevioUserConfigId: String): Call<DorbevioUserConfig>

    @Headers("content-type:application/json")
    @DELETE("userconfigs/{dorbevioUserConfigId}")
    fun deleteUserConfig(@Path("dorbevioUserConfigId") dorbevioUserConfigId: String): Call<Void>

    @Headers("content-type:application/json")
    @POST("userconfigs/{dorbevioUserConfigId}/reset")
    fun resetUserConfig(@Path("dorbevioUserConfigId") dorbevioUserConfigId: String): Call<Void>

    /**
     * A null query parameter is left out of the URL.
     */
    @Headers("content-type:application/json")
    @GET("userconfigs")
    fun listUserConfigs(
        @Query("dorbevioUserName") dorbevioUserName: String?,
        @Query("dorbevioType") dorbevioType: DorbevioType?
    ): Call<List<DorbevioUserConfig>>

    /**
     * Sends the requested config as the JSON body and gets back a DorbevioVersion rather than the
     * full config.
     */
    @Headers("content-type:application/json")
    @PUT("userconfigs/{dorbevioUserConfigId}")
    fun updateUserConfig(
        @Path("dorbevioUserConfigId") dorbevioUserConfigId: String,
        @Body requestedDorbevioUserConfig: RequestedDorbevioUserConfig
    ): Call<DorbevioVersion>

    /**
     * The flag goes in the query string as value=true or value=false; this PUT carries no body.
     */
    @Headers("content-type:application/json")
    @PUT("userconfigs/{dorbevioUserConfigId}/enabled")
    fun setUserConfigEnabled(
        @Path("dorbevioUserConfigId") dorbevioUserConfigId: String,
        @Query("value") enabled: Boolean
    ): Call<Void>

    /**
     * Posts the same request type as update, but with no id in the path; the reply is the new
     * config's id.
     */
    @Headers("content-type:application/json")
    @POST("userconfigs")
    fun createUserConfig(@Body requestedDorbevioUserConfig: RequestedDorbevioUserConfig): Call<DorbevioUserConfigId>
}
