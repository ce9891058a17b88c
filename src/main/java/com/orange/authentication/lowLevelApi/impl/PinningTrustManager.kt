/*
 * Pins the TLS server certificate chain for the configured authentication hosts and falls back to
 * the platform's default trust manager otherwise. install builds a TLS SSLContext around this
 * manager and sets it as the default socket factory for HttpsURLConnection. checkServerTrusted
 * takes the host from the leaf's CN and picks the pin list for the matching platform URL. It then
 * compares SHA-256 fingerprints with the pins by position and reports each outcome to the optional
 * cpListener. isCPEnforced decides whether a mismatch or a missing pin list throws or drops to
 * system validation.
 */
package com.orange.authentication.lowLevelApi.impl

import android.content.Context
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationCPListener
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationPlatform
import com.orange.authentication.lowLevelApi.api.LowLevelMcAuthenticationPlatform
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class PinningTrustManager(context: Context, private val cpListener : LowLevelAuthenticationCPListener?, private val expectedFPs: Array<String>?, private val expectedMcFPs: Array<String>?, private val isCPEnforced : Boolean, private val platform : LowLevelAuthenticationPlatform) : X509TrustManager {
    companion object PinningUtils {

        private val TLS_PROTOCOL = "TLS"
        /**
         * A single MessageDigest is shared by every instance. MessageDigest is not thread-safe,
         * which is why each digest call below is wrapped in a synchronized block.
         */
        private val digest: MessageDigest

        init {
            digest = MessageDigest.getInstance("SHA-256")
        }

        private val TAG = PinningTrustManager::class.java.simpleName

        /**
         * Converts a SHA-256 digest to colon-separated upper-case hex.
         *
         * @param digestSha256 The digest to convert.
         * @return The fingerprint string compared against the expected fingerprints.
         */
        fun toHex(digestSha256: ByteArray): String {
            val sb = StringBuilder()
            for (b in digestSha256) {
                // Each byte becomes two upper-case hex digits followed by a colon, and the
                // trailing colon is dropped afterwards: bytes 0x0A and 0xFF give 0A:FF.
                sb.append(String.format("%1\$02X", b)).append(":")
            }
            val pinSha256 = sb.toString()
            return pinSha256.dropLast(1)
        }

        /**
         * Return the default X509TrustManager system installed
         */
        fun defaultTrustManager(): X509TrustManager? {
            var trustManager: X509TrustManager? = null
            try {
                // Initialising with a null KeyStore selects the platform's installed CA
                // certificates. Any exception is swallowed and null is returned, so every caller
                // has to handle null.
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory?.let { tmf ->
                    tmf.init(null as KeyStore?)
                    trustManager = tmf.trustManagers[0]!! as X509TrustManager
                }
            } catch (e: Exception) {
            }
            return trustManager
        }

        fun install(ctx: Context, listener : LowLevelAuthenticationCPListener?, conf : LowLevelAuthenticationConfiguration) {
            val sslContext = SSLContext.getInstance(TLS_PROTOCOL)
            sslContext.init(null, arrayOf<TrustManager>(PinningTrustManager(ctx, listener, conf.expectedFPs, conf.expectedMcFPs, conf.isCPEnforced, conf.lowLevelAuthenticationPlatform)), SecureRandom())
            // The setting applies to every HttpsURLConnection created afterwards in the process,
            // not only to this library's requests.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
        }
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        val manager = PinningUtils.defaultTrustManager()
        manager?.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(certificates: Array<out X509Certificate>?, authType: String) {
        try {
            certificates?.let {
                if (it.isNotEmpty()) {
                    val principal = it[0].subjectDN.name
                    val listValues = principal.split(",")
                    var host: String? = null

                    // The last comma-separated component containing CN= wins, and only the text
                    // between its first and second = is kept. For example, CN=auth.example.com,
                    // O=Org yields auth.example.com.
                    for (kv in listValues) {
                        if (kv.contains("CN=")) {
                            host = kv.split('=')[1]
                        }
                    }
                    // Without a CN only the system check runs, and the host block below is
                    // skipped.
                    if (host == null) {
                        checkWithSystemTrust(it, authType)
                    }
                    host?.let { host_: String ->
                        val domainWithProtocol = "https://" + host_
                        var fps: Array<String>? = null
                        if (LowLevelAuthenticationPlatform.getUrl(platform).contains(domainWithProtocol)) {
                            fps = expectedFPs
                        }
                        if (LowLevelMcAuthenticationPlatform.getUrl(LowLevelMcAuthenticationPlatform.getMcPlatform(platform)).contains(domainWithProtocol)) {
                            fps = expectedMcFPs
                        }
                        // Pinning runs only when there is exactly one pin per certificate in the
                        // chain. A chain of three needs three pins, matched in order starting from
                        // the leaf.
                        if (fps != null && fps.isNotEmpty() && certificates.isNotEmpty() && certificates.size == fps.size) {
                            // The fingerprint is a SHA-256 of the whole DER-encoded certificate,
                            // not of its public key alone.
                            val leafPublicKeyHash = PinningUtils.toHex(synchronized(digest) { digest.digest(certificates[0].encoded) }) // SHA-256 Hash fingerprint
                            val leafIssuerDN = certificates[0].issuerDN.toString()
                            var serverIsGenuine = true
                            // Browse through chain, starting with leaf
                            for (i in certificates.indices) {
                                // Get fingerprint from certificate
                                val publicKeyHash = PinningUtils.toHex(synchronized(digest) { digest.digest(certificates[i].encoded) }) // SHA-256 Hash fingerprint
                                val issuerDN = certificates[i].issuerDN
                                // Check against list of expected fingerprints
                                if (!(fps[i] == publicKeyHash)) {
                                    serverIsGenuine = false
                                    cpListener?.certificatePinningResult( LowLevelAuthenticationCPListener.CPStatus.CP_TRUST_FAILED, publicKeyHash, issuerDN.toString())
                                }
                            }
                            // Report result and throw CertificateException if server host cannot be trusted and pinning is enforced
                            if (serverIsGenuine) {
                                // If all pins match, CP_EXPECTED is reported and the system check
                                // is skipped. A mismatch with enforcement throws. A mismatch
                                // without enforcement relies on the system trust manager alone.
                                cpListener?.certificatePinningResult( LowLevelAuthenticationCPListener.CPStatus.CP_EXPECTED, leafPublicKeyHash, leafIssuerDN)
                            } else if (this.isCPEnforced) {
                                throw CertificateException()
                            } else {
                                checkWithSystemTrust(certificates, authType)
                            }
                            // Optionally also validate the chain with the system trust manager
                            if (LowLevelAuthenticationConfigurationImpl.useSystemTrustManager) {
                                // When this global flag is set, a pinned chain must also pass
                                // system validation.
                                PinningUtils.defaultTrustManager()?.checkServerTrusted(certificates, authType)
                            }
                        } else {
                            // Reached when no pin list applies to this host or the pin count
                            // differs from the chain length.
                            cpListener?.certificatePinningResult( LowLevelAuthenticationCPListener.CPStatus.CP_NOT_DONE, null, null)
                            if (this.isCPEnforced) {
                                throw CertificateException()
                            }
                            checkWithSystemTrust(certificates, authType)
                            // Ends the host block. The system check above has already thrown if
                            // the chain was rejected.
                            return@let
                        }
                    }
                } else {
                    throw CertificateException()
                }
            } ?: throw CertificateException()
        } catch (e : Exception) {
            // Every exception, including the CertificateExceptions thrown above, is reported as
            // CP_EXCEPTION and then rethrown. A rejected chain can therefore produce two listener
            // calls, for example CP_NOT_DONE followed by CP_EXCEPTION.
            cpListener?.certificatePinningResult( LowLevelAuthenticationCPListener.CPStatus.CP_EXCEPTION, null, null)
            throw e
        }
    }

    @Throws(CertificateException::class)
    private fun checkWithSystemTrust(certificates: Array<out X509Certificate>, authType: String) {
        // A missing default trust manager counts as a rejection.
        val manager = PinningUtils.defaultTrustManager() ?: throw CertificateException()
        manager.checkServerTrusted(certificates, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        val manager = PinningUtils.defaultTrustManager()
        if (manager != null) {
            val acceptedIssuers = manager.acceptedIssuers
            if (acceptedIssuers != null) {
                return acceptedIssuers
            }
        }
        // Falls back to an empty array when neither a default manager nor its issuer list is
        // available.
        return arrayOf()
    }
}
