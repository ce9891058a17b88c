/*
 * Declares the Retrofit endpoints for opening a session and deleting a user's consents, each
 * returning the raw Response so that non-2xx statuses arrive as values.
 */
package didomi.client

import com.orange.smartlife.client.didomi.DidomiAccessToken
import com.orange.smartlife.client.didomi.DidomiGetAccessTokenParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface DidomiApi {
    @Headers("content-type:application/json")
    @POST("sessions")
    suspend fun createSession(@Body params: DidomiGetAccessTokenParams): Response<DidomiAccessToken>

    /**
     * The userId is URL-encoded into the path, and Authorization is sent verbatim.
     */
    @Headers("content-type:application/json")
    @DELETE("consents/users/{userId}?organization_id=ORGANIZATION_ID&\$by_organization_user_id")
    suspend fun deleteUserConsents(
        @Path("userId") userId: String,
        @Header("Authorization") authorization: String
    ): Response<Unit>
}
