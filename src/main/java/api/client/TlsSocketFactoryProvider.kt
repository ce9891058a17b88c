package api.client

import com.orange.smartlife.client.ClientTrustManager

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

object TlsSocketFactoryProvider {

    /**
     * Create a TLS socket factory that uses the client trust manager.
     * @return SSLSocketFactory, or null if the TLS context cannot be set up
     */
    fun createTlsSocketFactory(): SSLSocketFactory? {
        // Stays null if either exception below is caught, so callers must handle a null factory.
        var factory: SSLSocketFactory? = null
        try {
            val context = SSLContext.getInstance("TLS")
            // ClientTrustManager is the only trust manager used.
            val trustManager = Array<TrustManager>(1) {
                ClientTrustManager
            }
            // An empty key manager array means no client certificate is offered; null selects the
            // default SecureRandom.
            context.init(arrayOf(), trustManager, null)
            factory = context.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        return factory
    }
}
