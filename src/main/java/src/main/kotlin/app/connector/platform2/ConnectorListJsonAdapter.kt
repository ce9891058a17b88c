/*
 * Parses a JSON array into a ConnectorList leniently, dropping elements the Connector adapter
 * rejects instead of failing the whole list; writing produces nothing.
 */
package app.connector.platform2

import com.orange.smartlife.client.connectorplatform.Connector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class ConnectorListJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectorList>() {

    private val connectorAdapter = moshi.adapter(Connector::class.java)

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConnectorList {
        val result = ConnectorList()
        val connectors = mutableListOf<Connector>()
        reader.beginArray()
        while (reader.hasNext()) {
            // Each element is parsed from a peeked copy, so a failed parse leaves the main reader
            // where it was, and skipValue then always moves past the element; for example [good,
            // malformed, good] yields two connectors.
            val peek = reader.peekJson()
            try {
                // A null result is not added, and only JsonDataException is swallowed, so any
                // other exception ends the whole parse.
                connectorAdapter.fromJson(peek)?.let(connectors::add)
            } catch (e: JsonDataException) {
                // connectors that cannot be parsed are skipped
            } finally {
                peek.close()
            }
            reader.skipValue()
        }
        reader.endArray()

        result.addAll(connectors)
        return result
    }

    override fun toJson(writer: JsonWriter, value: ConnectorList?) {
        // writing is not supported, nothing is written
    }
}
