/*
 * Declares a Retrofit GET on the version path whose three arguments become query parameters,
 * returning an unexecuted Call.
 */
package version.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.orange.smartlife.client.version.ApiVersionStatus
import retrofit2.Call

interface VersionApi {

    @GET("version")
    fun fetchVersion(@Query("app-version") appVersion: String,
                     @Query("os-name") osName: String,
                     @Query("os-version") osVersion: String
    ): Call<ApiVersionStatus>
}
