/*
 * Maps ConnectorCommand to and from a JSON object that holds only commandType, and hands the enum
 * to a Moshi adapter. fromJson skips unrecognized keys and fails when commandType is null or
 * absent. toJson rejects a null value instead of writing JSON null.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectorCommandJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectorCommand>() {

    private val options: JsonReader.Options = JsonReader.Options.of("commandType")

    /**
     * Because the enum constant carries a Json name, this delegate reads and writes
     * enableCloudRecordingForAllCameras rather than the constant name.
     */
    private val connectorCommandTypeAdapter: JsonAdapter<ConnectorCommandType> =
        moshi.adapter(ConnectorCommandType::class.java, emptySet(), "commandType")

    override fun fromJson(reader: JsonReader): ConnectorCommand {
        reader.beginObject()
        var commandType: ConnectorCommandType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    commandType = connectorCommandTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commandType", "commandType", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"commandType":null} throws in the loop above, while {} gets through the loop
        // and throws here.
        return ConnectorCommand(
            commandType = commandType
                ?: throw Util.missingProperty("commandType", "commandType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectorCommand?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commandType")
        connectorCommandTypeAdapter.toJson(writer, value.commandType)
        writer.endObject()
    }

    /**
     * The capacity of 38 equals the built string's length.
     */
    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("ConnectorCommand").append(')') }
}
