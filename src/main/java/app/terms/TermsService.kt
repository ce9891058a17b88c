/*
 * Declares the Retrofit endpoints for terms of service, relative to each client's base URL. Status
 * reads return a CGU, and accept and revoke return no body.
 */
package app.terms

import com.orange.smartlife.client.cgu.CGU
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface TermsService {

    @GET("termsofservice/status")
    @Headers("content-type:application/json")
    fun getStatus(): Call<CGU>

    @POST("termsofservice/accept")
    @Headers("content-type:application/json")
    fun acceptTerms(): Call<Void>

    @POST("termsofservice/revoke")
    @Headers("content-type:application/json")
    fun revokeTerms(): Call<Void>

    /**
     * Same path as getStatus, with the tosMandatory=true query that TermsSpecs also keys on.
     */
    @GET("termsofservice/status?tosMandatory=true")
    @Headers("content-type:application/json")
    fun getMandatoryStatus(): Call<CGU>

}
