/*
 * Declares the Retrofit calls for the Rcu service. GET and PUT on services/djingorcu read and
 * replace RcuOperationParams, and the POSTs to reactivations or deactivations send no body and
 * return Call<Void>, with no response data.
 */
package rcu

import com.orange.smartlife.client.service.RcuOperationParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface RcuApi {
    @GET("services/djingorcu")
    fun fetchRcu(): retrofit2.Call<RcuOperationParams>

    @PUT("services/djingorcu")
    @Headers("content-type:application/json")
    fun putRcu(@Body rcuOperationParams: RcuOperationParams): retrofit2.Call<Void>

    @POST("services/reactivations")
    @Headers("content-type:application/json")
    fun reactivate(): retrofit2.Call<Void>

    @POST("services/deactivations")
    @Headers("content-type:application/json")
    fun deactivate(): retrofit2.Call<Void>
}
