/*
 * Declares a byte destination that takes bytes from a buffer, can be flushed and closed, and has a
 * timeout.
 */
package bytestring

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface Sink : Closeable, Flushable {
    @Throws(IOException::class)
    override fun close()

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    fun write(source: JsonParser, byteCount: Long)
    fun timeout(): Timeout
}
