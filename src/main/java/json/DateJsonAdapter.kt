/*
 * Reads RFC 3339 date strings through Moshi's adapter but returns null for any value that cannot
 * be a date, so one bad date does not fail the whole document.
 */
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.io.IOException
import java.util.Date

class DateJsonAdapter : JsonAdapter<Date>() {
    private val delegate = Rfc3339DateJsonAdapter()

    override fun fromJson(reader: JsonReader): Date? = try {
        when (reader.peek()) {
            // These tokens are consumed with skipValue before null is returned, which leaves the
            // reader after the bad value.
            JsonReader.Token.BEGIN_OBJECT, JsonReader.Token.BEGIN_ARRAY, JsonReader.Token.BOOLEAN -> {
                reader.skipValue()
                null
            }
            else -> delegate.fromJson(reader)
        }
    } catch (e: JsonDataException) {
        // JSON parsing errors
        null
    } catch (e: IOException) {
        // I/O errors while reading
        null
    }

    /**
     * Writing has no leniency and hands the value straight to the RFC 3339 adapter.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Date?) =
        delegate.toJson(writer, value)
}
