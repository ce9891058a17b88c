/*
 * Wraps the Retrofit service so each call flattens its Response into an ApiResponse with the
 * success flag, status code, body and error text. The Retrofit instance and service proxy are
 * built once per client from the given base URL. Network failures still propagate as exceptions.
 */
package didomi.client

import com.orange.smartlife.client.didomi.DidomiAccessToken
import com.orange.smartlife.client.didomi.DidomiGetAccessTokenParams
import json.createConverterFactory
import retrofit2.Retrofit

class DidomiApiClient(url: String) {
    private val retrofit = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(createConverterFactory())
        .build()

    private val api = retrofit.create(DidomiApi::class.java)

    suspend fun createSession(params: DidomiGetAccessTokenParams): ApiResponse<DidomiAccessToken> {
        val response = api.createSession(params)
        // Retrofit gives an errorBody only for unsuccessful responses, so errorMessage is null on
        // success.
        return ApiResponse(
            successful = response.isSuccessful,
            code = response.code(),
            body = response.body(),
            errorMessage = response.errorBody()?.string()
        )
    }

    suspend fun deleteUserConsents(userId: String, authorization: String): ApiResponse<Unit> {
        val response = api.deleteUserConsents(userId, authorization)
        return ApiResponse(
            successful = response.isSuccessful,
            code = response.code(),
            errorMessage = response.errorBody()?.string()
        )
    }

    /**
     * deleteUserConsents never sets body, so it stays null there.
     */
    class ApiResponse<T>(
        val successful: Boolean,
        val code: Int,
        val body: T? = null,
        val errorMessage: String? = null
    )
}
