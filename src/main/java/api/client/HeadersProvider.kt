/*
 * Supplies header name-value pairs, which ApiClient wraps in HeadersInterceptor.
 */
package api.client

interface HeadersProvider {
    fun getHeaders(): Map<String, String>
}
