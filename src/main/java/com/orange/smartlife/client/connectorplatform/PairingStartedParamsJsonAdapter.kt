/*
 * Converts PairingStartedParams to and from a JSON object whose only required key,
 * "thirdPartyDeviceId", holds a string. fromJson skips unknown keys and fails with a Moshi error
 * when the id is null or absent. toJson writes the id back under the same key.
 */
package com.orange.smartlife.client.connectorplatform

class PairingStartedParamsJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.orange.smartlife.client.connectorplatform.PairingStartedParams>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("thirdPartyDeviceId")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "thirdPartyDeviceId")

    /**
     * 42 is the length of "GeneratedJsonAdapter(PairingStartedParams)": 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PairingStartedParams").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.orange.smartlife.client.connectorplatform.PairingStartedParams {
        var thirdPartyDeviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last one wins.
                    thirdPartyDeviceId = stringAdapter.fromJson(reader)
                    // Example: {"thirdPartyDeviceId":null} fails here with unexpectedNull, while
                    // {} reaches the end and fails with missingProperty instead.
                    if (thirdPartyDeviceId == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("thirdPartyDeviceId",
                            "thirdPartyDeviceId", reader)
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
        return com.orange.smartlife.client.connectorplatform.PairingStartedParams(
            thirdPartyDeviceId = thirdPartyDeviceId ?:
                    throw com.squareup.moshi.internal.Util.missingProperty("thirdPartyDeviceId", "thirdPartyDeviceId", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.orange.smartlife.client.connectorplatform.PairingStartedParams?) {
        // The adapter itself never writes a null value; callers that need this wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thirdPartyDeviceId")
        stringAdapter.toJson(writer, value_.thirdPartyDeviceId)
        writer.endObject()
    }
}
