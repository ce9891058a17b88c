/*
 * Builds Retrofit instances over an OkHttp client that adds optional caller headers, then a user
 * agent and a correlation id, with a 25-second read timeout and request logging. userAgent is read
 * on each getHeaders call, while logLevel is read once per built client, so set it before
 * createService. Callbacks are posted to the main looper, and each new Retrofit replaces
 * ErrorHandler.retrofit.
 */
package api.client

import com.orange.smartlife.client.HeadersInterceptor
import com.orange.smartlife.client.TrustManagerProvider
import android.os.Handler
import android.os.Looper
import app.device3.DeviceItem
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import json.createConverterFactory
import retrofit2.Converter
import retrofit2.Retrofit

open class ApiClient {
    companion object Factory {
        var logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE

        var userAgent: String = "MaisonConnectee/unknown Android/unknown"

        fun init(userAgent: String) {
            this.userAgent = userAgent
        }

        fun createService(
            baseUrl: String,
            secure: Boolean = true,
            headersProvider: HeadersProvider? = null,
            converterFactory: Converter.Factory = createConverterFactory()
        ): Retrofit {
            val okHttpClientBuilder = OkHttpClient.Builder().apply {
                headersProvider?.let { addInterceptor(HeadersInterceptor(it)) }
                // Added after the caller's provider, so OkHttp runs it second on each request.
                addInterceptor(HeadersInterceptor(DefaultHeaders()))
                readTimeout(25, TimeUnit.SECONDS)
                // Without the secure flag a custom TLS socket factory is installed, when one is available
                if (!secure) TlsSocketFactoryProvider.createTlsSocketFactory()?.let {
                    sslSocketFactory(it, TrustManagerProvider.trustManager)
                }
            }

            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = logLevel
            }
            // Added last, so it logs requests after both header interceptors have run.
            okHttpClientBuilder.addInterceptor(loggingInterceptor)

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ClassRoutingBodyConverter.forType(DeviceItem::class.java))
                .addConverterFactory(converterFactory)
                .client(okHttpClientBuilder.build())
                // Answers reach their callbacks on the main thread, as Retrofit does by itself on
                // Android only (the callbacks set LiveData values)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
                .apply {
                    // Overwritten on every createService call, so the most recently built instance
                    // wins.
                    ErrorHandler.retrofit = this
                }
        }

        class DefaultHeaders : HeadersProvider {
            /**
             * Each call yields a fresh UUID, lowercased with Locale.ROOT so the device locale
             * cannot alter it.
             */
            override fun getHeaders(): Map<String, String> = hashMapOf<String, String>(
                "user-agent" to userAgent,
                "X-Correlation-Id" to UUID.randomUUID().toString()
                    .lowercase(Locale.ROOT)
            )
        }
    }
}
