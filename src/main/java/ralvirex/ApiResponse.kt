package ralvirex

import java.nio.charset.Charset

/**
 * A raw response: its body (decoded as UTF-8) and headers.
 */
class ApiResponse(data: ByteArray?, headers: Map<String, String>?) {
    val headers: Map<String, String> = headers ?: emptyMap()

    val body: String? = data?.let { String(it, Charset.forName("UTF-8")) }
}
