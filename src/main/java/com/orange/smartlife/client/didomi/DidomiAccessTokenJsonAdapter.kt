/*
 * Converts DidomiAccessToken to and from a JSON object with one "access_token" string field.
 * Reading loops over the object's names, keeps the last token value seen and skips every other
 * name, while writing emits just that one field. Both directions hand the string itself to an
 * adapter taken from the Moshi instance at construction.
 */
package com.orange.smartlife.client.didomi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DidomiAccessTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DidomiAccessToken>() {
    /**
     * Index 0 from selectName stands for "access_token"; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun toString(): String = "GeneratedJsonAdapter(DidomiAccessToken)"

    override fun fromJson(reader: JsonReader): DidomiAccessToken {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, so {"access_token":null} fails in this branch,
                // while an absent key fails only after endObject.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                        "access_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DidomiAccessToken(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DidomiAccessToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }
}
