/*
 * Serves terms from private SharedPreferences. Each fetch answers synchronously with a CGU built
 * from one stored flag and a fixed HTML page. Accept or revoke writes that flag before reporting
 * completion.
 */
package storage

import android.content.Context
import android.util.Base64
import api.client.ApiResult
import api.client.Result2
import app.terms.TermsCallbacks
import com.orange.smartlife.client.cgu.CGU
import com.orange.smartlife.client.cgu.CGUStatus

/**
 * The mock mode's terms of service: they must be accepted until acceptTerms is called, and again
 * after revokeTerms. The choice is kept across launches.
 */
class LocalStorage(context: Context) : TermsCallbacks {
    private val preferences = context.getSharedPreferences("LocalStorage", Context.MODE_PRIVATE)

    /**
     * Rebuilt on every read, so a fetch after accept or revoke sees the new flag. An absent flag
     * reads as false, which gives MUST_BE_ACCEPTED.
     */
    private val terms: CGU
        get() = CGU(
            if (preferences.getBoolean(ACCEPTED, false)) CGUStatus.ACCEPTED else CGUStatus.MUST_BE_ACCEPTED,
            Base64.encodeToString(HTML.toByteArray(), Base64.DEFAULT)
        )

    override fun fetchStatus(onResult: (Result2<CGU>) -> Unit) = onResult(Result2.Success(terms))

    override fun fetchMandatoryStatus(onResult: (Result2<CGU>) -> Unit) = onResult(Result2.Success(terms))

    override fun acceptTerms(onResult: (ApiResult) -> Unit) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the callback and any later fetch already see true.
        preferences.edit().putBoolean(ACCEPTED, true).apply()
        onResult(ApiResult.Completed)
    }

    override fun revokeTerms(onResult: (ApiResult) -> Unit) {
        preferences.edit().putBoolean(ACCEPTED, false).apply()
        onResult(ApiResult.Completed)
    }

    private companion object {
        const val ACCEPTED = "termsAccepted"
        const val HTML = "<html><body><h1>Conditions générales d'utilisation</h1>" +
            "<p>Conditions d'utilisation du service Maison Connectée (mode démonstration).</p></body></html>"
    }
}
