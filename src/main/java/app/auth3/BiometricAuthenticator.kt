/*
 * Shows a biometric prompt as soon as an instance is built and passes its outcome to an
 * AuthCallback. The constructor chooses the title and description from the flow mode, builds the
 * PromptInfo, then starts authentication with the given CryptoObject. Results arrive later through
 * the callback object, so the caller needs no further call after construction. In enrolment mode
 * only the title differs from the normal flow.
 */
package app.auth3

import com.orange.maison.connectee.R
import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.biometric.BiometricAuthHandler
import javax.crypto.Cipher

class BiometricAuthenticator(ctx: Context,
                             usage: BiometricAuthHandler.FlowMode,
                             private val listener: AuthCallback,
                             crypto: CryptoObject) {

    /**
     * Receives the prompt outcomes. onFailure reports a rejected attempt, onSuccess reports the
     * unlocked cipher, and onError reports the prompt ending.
     */
    interface AuthCallback {
        fun onFailure()
        fun onSuccess(cipher: Cipher?)
        fun onError(errorCode: Int, errString: CharSequence)
    }

    private val promptInfo: PromptInfo

    init {
        val titleRes: Int
        val descRes: Int
        titleRes = R.string.fingerprint_main_title
        descRes = R.string.fingerprint_enrolment_message
        val sub = ctx.getString(R.string.fingerprint_main_sensor)
        val neg = ctx.getString(R.string.fingerprint_main_cancel_button)
        var title = ctx.getString(titleRes)
        var desc = ctx.getString(descRes)

        // In ENROLMENT mode the enrolment title replaces the main title; any other mode keeps the
        // defaults set above.
        if (BiometricAuthHandler.FlowMode.ENROLMENT == usage) {
            title = ctx.getString(R.string.fingerprint_enrolment_title)
            desc = ctx.getString(R.string.fingerprint_enrolment_message)
        }

        promptInfo = PromptInfo.Builder()
            .setTitle(title)
            .setDescription(desc)
            .setSubtitle(sub)
            .setNegativeButtonText(neg)
            .build()

        // only the first authentication error is reported to the listener
        var errorAllowed = true
        // ctx must be a FragmentActivity, or this cast throws. The callbacks run on the main
        // thread through the main executor.
        BiometricPrompt(ctx as FragmentActivity, ContextCompat.getMainExecutor(ctx), object : AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (errorAllowed) {
                    listener.onError(errorCode, errString)
                    errorAllowed = false
                }
            }

            override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                // Passes on the cipher from the result's CryptoObject, or null when the result
                // carries none.
                listener.onSuccess(if (result.cryptoObject != null) result.cryptoObject!!.cipher else null)
            }

            // The prompt stays open after a rejected attempt, so this can fire several times
            // before a success or an error.
            override fun onAuthenticationFailed() {
                listener.onFailure()
            }
        }).authenticate(promptInfo, crypto)
    }
}
