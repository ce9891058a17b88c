/*
 * Reads and writes a Connector as a JSON object with one required "type" key, passing the value to
 * the ConnectorType enum adapter. fromJson keeps the last "type" seen, skips other keys, and
 * builds the Connector only after the object closes. toJson writes the same one-key object.
 */
package com.orange.smartlife.client.connectorplatform

class ConnectorJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.orange.smartlife.client.connectorplatform.Connector>() {
    /**
     * selectName returns index 0 when the key matches "type" and -1 for any other key.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("type")

    private val connectorTypeAdapter: com.squareup.moshi.JsonAdapter<com.orange.smartlife.client.connectorplatform.ConnectorType> =
        moshi.adapter<com.orange.smartlife.client.connectorplatform.ConnectorType>(com.orange.smartlife.client.connectorplatform.ConnectorType::class.java, emptySet(), "type")

    /**
     * 31 is exactly the length of "GeneratedJsonAdapter(Connector)": 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Connector").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.orange.smartlife.client.connectorplatform.Connector {
        var type: com.orange.smartlife.client.connectorplatform.ConnectorType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "type" key overwrites the earlier value, so the last one wins.
                    type = connectorTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a "type" key anywhere in the object counts; with none,
        // missingProperty throws instead of building a Connector.
        return com.orange.smartlife.client.connectorplatform.Connector(
            type = type ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.orange.smartlife.client.connectorplatform.Connector?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        connectorTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
