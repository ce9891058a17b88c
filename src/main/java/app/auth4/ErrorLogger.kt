package app.auth4

import android.util.Log
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData

/**
 * Logs the sign-in errors and user cancellations, with the login concerned.
 */
object ErrorLogger {
    fun logError(error: ClientAuthenticationApiErrorData, login: String?) {
        val detail = error.highLevelError ?: error.lowLevelError ?: error.mcError ?: error.userCancellation
        Log.w("WassupError", "${error.typeError} $detail for $login")
    }
}
