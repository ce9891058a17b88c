/*
 * Deletes a user's consent records through a remote consent API whose URL and credentials come
 * from string resources. deleteUserConsent works on the IO dispatcher. It first asks for an access
 * token, then sends delete requests, and last calls onComplete on the main thread.
 */
package app.didomi.reset

import android.content.Context
import com.orange.maison.connectee.R
import com.orange.smartlife.client.didomi.DidomiGetAccessTokenParams
import didomi.client.DidomiApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import java.io.IOException

class DidomiUserReset(context: Context) {

    /**
     * One client per instance serves both the token request and the delete requests.
     */
    private val tokenService =
        DidomiApiClient(context.getString(R.string.reset_didomi_url))
    private val apiKey = context.getString(R.string.reset_didomi_key)
    private val apiSecret = context.getString(R.string.reset_didomi_secret)

    // Requests an access token with the API key credentials; null when the request fails.
    private suspend fun fetchAccessToken(): String? {

        val response = tokenService.createSession(
            DidomiGetAccessTokenParams("api-key", apiKey, apiSecret)
        )
        // This also stays null when a successful response has no body or no token, and then the
        // caller sends no delete.
        var accessToken: String? = null
        if (response.successful) {
            accessToken = response.body?.accessToken
            Logger2.info("* Didomi accessToken: ${if (accessToken != null) "<redacted>" else null}")
        } else {
            Logger2.info("* Fail to acquire Didomi accessToken: ${response.code}")
        }
        return accessToken
    }

    /**
     * Returns at once, and onComplete reports only that the work ended, not whether the consent
     * was deleted.
     */
    fun deleteUserConsent(userId: String, onComplete: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                fetchAccessToken()?.let {
                    val accessToken = "Bearer $it"
                    var tries = 0
                    // The delete is retried until a response's code is 200, with at most 10 requests.
                    do {
                        val response = tokenService.deleteUserConsents(userId, accessToken)
                        Logger2.info("* Didomi deleteUserConsent: status code = ${response.code} error = ${response.errorMessage}")
                        // For example, if every response returns 500, tries reaches 10 and the
                        // loop stops; onComplete still follows.
                        tries += 1
                    } while (response.code != 200 && tries < 10)
                }
            } catch (e: IOException) {
                // An I/O failure (no server, no network) ends the reset as a refused answer does.
                Logger2.info("* Didomi reset failed: ${e.message}")
            }
            // This runs after the try block, so onComplete is called after a missing token, a
            // refused delete or an I/O error alike.
            withContext(Dispatchers.Main) {
                Logger2.info("* onComplete")
                onComplete()
            }
        }
    }

    companion object
}
