/*
 * Converts ConnectorOptions to and from a JSON object with one optional "cloudRecording" flag.
 * Unlike the required-field adapters, fromJson never throws for a missing or null flag. Both cases
 * leave cloudRecording null, so they can't be told apart afterwards.
 */
package com.orange.smartlife.client.connectorplatform

class ConnectorOptionsJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.orange.smartlife.client.connectorplatform.ConnectorOptions>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("cloudRecording")

    /**
     * The boxed Boolean type lets the adapter return null for a JSON null instead of failing.
     */
    private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "cloudRecording")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConnectorOptions").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.orange.smartlife.client.connectorplatform.ConnectorOptions {
        // Stays null when the key is absent; a repeated key keeps its last value.
        var cloudRecording: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cloudRecording = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.orange.smartlife.client.connectorplatform.ConnectorOptions(
            cloudRecording = cloudRecording
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.orange.smartlife.client.connectorplatform.ConnectorOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cloudRecording")
        // A null flag is written as a JSON null; whether the key then appears depends on the
        // writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.cloudRecording)
        writer.endObject()
    }
}
