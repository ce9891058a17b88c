/*
 * Maps ConnectorCommandError to and from a JSON object with a single error key, and hands the enum
 * value to an adapter obtained from Moshi. fromJson ignores unknown keys and requires error to be
 * present and non-null.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectorCommandErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectorCommandError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val connectorCommandErrorTypeAdapter: JsonAdapter<ConnectorCommandErrorType> =
        moshi.adapter(ConnectorCommandErrorType::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ConnectorCommandError {
        reader.beginObject()
        var error: ConnectorCommandErrorType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once; a repeated key keeps its last value.
                0 -> {
                    error = connectorCommandErrorTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                }

                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its value, including any nested content.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so an object without an error key fails here with a
        // missing-property error.
        return ConnectorCommandError(
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectorCommandError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        connectorCommandErrorTypeAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("ConnectorCommandError").append(')') }
}
