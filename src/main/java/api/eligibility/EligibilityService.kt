/*
 * Declares the eligibility request as a Retrofit call, plus an ApiSpec naming that same request
 * (GET /eligibility) for the factory to pass to select.
 */
package api.eligibility

import com.orange.smartlife.client.ApiSpec
import com.orange.smartlife.client.eligibility.GetEligibilityResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

internal interface EligibilityService {

    @GET("eligibility")
    @Headers("content-type:application/json")
    fun getEligibility(): Call<GetEligibilityResult>
}

/**
 * Method and path mirror EligibilityService.
 */
internal object EligibilitySpecs {
    val eligibilitySpec = ApiSpec("GET", "/eligibility")
}
