package com.orange.smartlife.client

import javax.net.ssl.X509TrustManager

/**
 * The trust manager handed to OkHttp with the client TLS socket factory; it must be the one that
 * factory was built with.
 */
object TrustManagerProvider {
    val trustManager: X509TrustManager
        get() = ClientTrustManager
}
