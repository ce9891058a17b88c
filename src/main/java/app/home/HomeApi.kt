/*
 * Declares the Retrofit routes for the home service. Each method returns an unstarted Call that
 * HomeRepository enqueues. The routes are relative, so they resolve against the base URL of the
 * service that created the proxy.
 */
package app.home

import com.orange.smartlife.client.home.Home
import com.orange.smartlife.client.home.HomeCreationParams
import com.orange.smartlife.client.home.UpdateTokenParams
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface HomeApi {

    @GET("homes")
    fun getHomes(): Call<List<Home>>

    @POST("homes")
    fun createHome(@Body creationCreationParams: HomeCreationParams): Call<Home>

    @Headers("content-type:application/json")
    @PUT("home/members/{memberId}/usage")
    fun updateUsage(@Path("memberId") memberId: String): Call<Void>

    /**
     * Retrofit puts memberId into {memberId}, URL-encoded by default. The params body goes through
     * the converter factory the service was built with.
     */
    @POST("home/members/{memberId}/tokens")
    fun updateTokens(@Path("memberId") memberId: String,
                     @Body params: UpdateTokenParams): Call<Void>

    @Headers("content-type:application/json")
    @POST("home/members/{memberId}/testnotification")
    fun sendTestNotification(@Path("memberId") memberId: String): Call<Void>

    @DELETE("home")
    fun deleteHome(): Call<Void>
}
