/*
 * Reads an HTTP header block line by line from an Okio source until the blank line that ends it,
 * charging each line against one shared length budget.
 */
package http.headers

import java.io.IOException
import okhttp3.Headers
import okio.BufferedSource

class HeadersReader(private val source: BufferedSource) {
    // Remaining byte budget shared by all header lines read from the source
    private var headerLimit = HEADER_LIMIT

    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            val line = readLine()

            if (line.isEmpty()) {
                break
            }

            result.add(line)
        }
        return result.build()
    }

    @Throws(IOException::class)
    fun readLine(): String {
        // Throws EOFException if no line terminator appears within the remaining budget; after a
        // 1,000-char line, the next may span at most 261,144.
        val line = source.readUtf8LineStrict(headerLimit)
        headerLimit -= line.length
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024L
    }
}
