/*
 * Converts DidomiGetAccessTokenParams to and from a JSON object with "type", "key" and "secret"
 * string fields, one string adapter serving all three. fromJson collects each field into a
 * nullable local as names arrive in any order and skips unrecognized names. It builds the object
 * only after endObject, once all three are present. toJson writes the fields in the fixed order
 * type, key, secret.
 */
package com.orange.smartlife.client.didomi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DidomiGetAccessTokenParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DidomiGetAccessTokenParams>() {
    /**
     * Positions 0, 1 and 2 here match the when branches in fromJson, so reordering these names
     * means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "key", "secret")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(DidomiGetAccessTokenParams)"

    override fun fromJson(reader: JsonReader): DidomiGetAccessTokenParams {
        var type: String? = null
        var key: String? = null
        var secret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For each field, an explicit JSON null throws unexpectedNull, and a repeated name
                // overwrites the earlier value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                2 -> secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret", "secret", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in declaration order, so input lacking both key and secret
        // reports key.
        return DidomiGetAccessTokenParams(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            secret = secret ?: throw Util.missingProperty("secret", "secret", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DidomiGetAccessTokenParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("secret")
        stringAdapter.toJson(writer, value.secret)
        writer.endObject()
    }
}
