/*
 * Retrofit declaration of the two Hue bridge pairing routes. Both return Call<Void>, so only the
 * response status reaches callers.
 */
package hue

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.Call

interface HueBridgeApi {

    /**
     * Sends a JSON content-type header although the call has no request body.
     */
    @Headers("content-type:application/json")
    @POST("home/huebridge/startPairing")
    fun startPairing(): Call<Void>

    @Headers("content-type:application/json")
    @GET("home/huebridge/check")
    fun checkPairing(): Call<Void>

}
