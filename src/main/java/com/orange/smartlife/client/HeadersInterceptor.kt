/*
 * An OkHttp interceptor that rebuilds each outgoing request with every header from the provider,
 * then passes it down the chain.
 */
package com.orange.smartlife.client

import api.client.HeadersProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeadersInterceptor(private val headersBuilder: HeadersProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val old: Request = chain.request()
        val builder: Request.Builder = old.newBuilder().method(old.method, old.body)
        headersBuilder.getHeaders().forEach {
            // header() replaces any existing value with the same name, so the provider's value
            // takes priority.
            builder.header(it.key, it.value)
        }
        return chain.proceed(builder.build())
    }
}
