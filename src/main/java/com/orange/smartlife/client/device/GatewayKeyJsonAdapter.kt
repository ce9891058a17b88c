/*
 * Converts a GatewayKey to and from a JSON object whose two fields, "id" and "group", are both
 * required. Reading goes through the object's names once and matches each one by its position in
 * the options table. The value is handed to the string or GatewayGroup adapter, and the GatewayKey
 * is built only after both fields have been seen. Writing emits the same two fields in the same
 * order. Both delegate adapters are obtained from Moshi once, in the constructor, and reused on
 * every call.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects
import com.squareup.moshi.internal.Util

class GatewayKeyJsonAdapter(moshi: Moshi) : JsonAdapter<GatewayKey>() {

    /**
     * The position of each name here is the case number in fromJson: "id" is 0 and "group" is 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "group")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )
    private val gatewayGroupAdapter: JsonAdapter<GatewayGroup> = moshi.adapter(
        GatewayGroup::class.java, emptySet(),
        "group"
    )

    override fun fromJson(reader: JsonReader): GatewayKey {
        reader.beginObject()
        var id: String? = null
        var group: GatewayGroup? = null
        while (reader.hasNext()) {
            // For a name that is not in options, selectName returns -1 without consuming it, so
            // the name and then its value are skipped to keep the reader in step. If a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a required field fails here, which is kept
                        // apart from an absent field, reported after the loop.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    group = gatewayGroupAdapter.fromJson(reader)
                    if (group == null) {
                        throw Util.unexpectedNull("group", "group", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An absent field can only be detected once the whole object has been read. For example,
        // {"id":"a"} gets through the loop and then fails at the group check.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (group == null) {
            throw Util.missingProperty("group", "group", reader)
        }
        return GatewayKey(id, group)
    }

    override fun toJson(writer: JsonWriter, value: GatewayKey?) {
        // Passing null throws here, so callers that need to write null must use the nullSafe()
        // wrapper of this adapter.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("group")
        gatewayGroupAdapter.toJson(writer, value.group)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 32 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 10
        // for "GatewayKey" and 1 for the closing parenthesis.
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("GatewayKey")
            .append(')')
            .toString()
    }
}
