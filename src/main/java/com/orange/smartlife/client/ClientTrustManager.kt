/*
 * A singleton X509TrustManager that forwards every check to the platform's default trust manager,
 * which is built once on first use.
 */
package com.orange.smartlife.client

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Trust manager of the client TLS socket factory: server chains are checked against the
 * platform's trusted certificates.
 */
object ClientTrustManager : X509TrustManager {

    /**
     * Built on the first call. Init with a null KeyStore loads the system's default trusted
     * certificates, and first() throws if the factory yields no X509TrustManager.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
        platformTrustManager.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) =
        platformTrustManager.checkServerTrusted(chain, authType)

    /**
     * Returns the platform's accepted issuers unchanged.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers
}
