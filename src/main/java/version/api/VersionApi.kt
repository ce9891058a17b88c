package version.api

import ak.f_2
import ak.t_2
import com.orange.smartlife.client.version.ApiVersionStatus
import retrofit2.Call

interface VersionApi {

    /**
     * The three arguments are sent under the hyphenated names app-version, os-name and os-version.
     */
    @f_2("version")
    fun fetchVersion(@t_2("app-version") appVersion: String,
                     @t_2("os-name") osName: String,
                     @t_2("os-version") osVersion: String
    ): Call<ApiVersionStatus>
}
