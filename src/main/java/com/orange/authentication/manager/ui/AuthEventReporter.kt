/*
 * Records the outcome of one authentication attempt in the shared AuthenticationFeaturesCollector
 * and then signals that the request has ended. reportEvent first updates the outcome flag and
 * counters and stores any exception text. It then sets the connection type, a hashed user agent
 * and a hashed device identifier, filling the last two only while the collector holds none. Next
 * it stores the proxy, the digests of the app's signing certificates and the accessibility state.
 * Every identifying string passes through sha1Decimal, and notifyEndOfRequest runs only after all
 * fields are set.
 */
package com.orange.authentication.manager.ui

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import app.auth.NetworkChecker
import app.auth4.SsoStorageAccess
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest

class AuthEventReporter {

    /**
     * Only SUCCESS sets the success flag; BLACK_LISTED, TEMPORY_PASSWORD and DENY each have their
     * own counter, while EXCEPTION only marks the request as unsuccessful.
     */
    enum class EventOutcome {
        BLACK_LISTED,
        TEMPORY_PASSWORD,
        DENY,
        SUCCESS,
        EXCEPTION
    }

    companion object {

        /**
         * Hashes the UTF-8 bytes of input with SHA-1 and reads the digest as an unsigned number,
         * so even a digest starting with byte 0xFF gives a positive value of at most 49 decimal
         * digits.
         */
        private fun sha1Decimal(input: String?): String {
            try {

                // getInstance() method is called with algorithm SHA-1
                val md = MessageDigest.getInstance("SHA-1")

                // digest() method is called
                // to calculate message digest of the input string
                // returned as array of byte
                val messageDigest = md.digest(input!!.toByteArray(Charset.forName("UTF-8")))

                // Convert byte array into signum representation
                val no = BigInteger(1, messageDigest)

                // Convert message digest into decimal value
                return no.toString(10)
            }

            // Any failure, including a null input, yields "-1"
            catch (e: Exception) {
                return "-1"
            }
        }

        /**
         * Must be called once per finished request, because each call adds one to the request
         * counter and to one outcome counter.
         */
        fun reportEvent(
            event: EventOutcome, exception: String?,
            ctx: Context, conf: ClientAuthenticationConfigImpl
        ) {
            val features = AuthenticationFeaturesCollector.getInstance()
            if (event == EventOutcome.SUCCESS) {
                features.setEndingAsAuthenticationSuccess(true)
                features.incrementNbCumulatedAuthenticationSuccess()
            } else {
                features.setEndingAsAuthenticationSuccess(false)
                // EXCEPTION matches none of these branches, so no counter beyond the request total
                // is incremented for it.
                if (event == EventOutcome.BLACK_LISTED)
                    features.incrementNbCumulatedUserBlackListed()
                else if (event == EventOutcome.TEMPORY_PASSWORD)
                    features.incrementNbCumulatedTemporaryPasswordChange()
                else if (event == EventOutcome.DENY)
                    features.incrementNbCumulatedAuthenticationDeny()
            }
            // Exception text is recorded whatever the outcome, so a DENY that carries an exception
            // updates both the deny counter and the exception record.
            if (null != exception) {
                features.recordException(exception, ctx)
            }

            features.setTypeOfConnexion(NetworkChecker.getConnectionType(ctx))
            // Computed only while the collector's value is empty, so later calls keep the first
            // hash.
            if (TextUtils.isEmpty(features.getHttpUserAgent())) {
                features.setHttpUserAgent(
                    sha1Decimal(
                        SsoStorageAccess.getUserAgent(
                            conf,
                            ctx
                        )
                    )
                )
            }
            // Built from the user agent, app uid, build time and first install time concatenated
            // as one string, then hashed the same way as the user agent.
            if (TextUtils.isEmpty(features.getDeviceId())) {
                val uid = ctx.applicationInfo.uid
                val timeStamp = ctx.packageManager.getPackageInfo(
                    ctx.packageName,
                    0
                ).firstInstallTime
                features.setDeviceId(
                    sha1Decimal(
                        SsoStorageAccess.getUserAgent(
                            conf,
                            ctx
                        ) + uid + Build.TIME + timeStamp
                    )
                )
            }
            // Counted for every outcome, including SUCCESS.
            features.incrementNbCumulatedRequest()
            // getDefaultProxy needs API 23; on older devices, or when no proxy is set, the
            // collector's proxy value is left as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val connectivityManager =
                    ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val proxy = connectivityManager.getDefaultProxy()
                if (proxy != null) {
                    features.setHttpProxy(proxy.toString())
                }
            }
            try {
                val signatures: Array<Signature>?

                val info = ctx.packageManager
                    .getPackageInfo(
                        ctx.packageName,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES
                        else PackageManager.GET_SIGNATURES
                    )

                // From API 28, an APK with several signers reports its content signers, and one
                // with a single signer reports its rotation history instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    if (info.signingInfo.hasMultipleSigners())
                        signatures = info.signingInfo.apkContentsSigners
                    else
                        signatures = info.signingInfo.signingCertificateHistory
                else
                    signatures = info.signatures

                // Digests are kept in the same order as the certificates returned by the package
                // manager.
                val cumulateSign = ArrayList<String>()
                for (signature in signatures!!)
                    cumulateSign.add(sha1Decimal(signature.toCharsString()))
                features.setHttpSigningChain(cumulateSign.toTypedArray())
            } catch (e: Exception) {
                // Any failure, including absent signatures, sets the chain to null instead of
                // keeping an earlier value.
                features.setHttpSigningChain(null)
            }
            val accessibilityEnabled =
                (ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled
            features.setHasAccessibility(accessibilityEnabled)

            features.notifyEndOfRequest()

        }
    }
}
