/*
 * Converts FinalizeDeviceInstallationParams to and from a JSON object with the fields key, name,
 * location, usage and type. Reading matches each name against a fixed option list and passes the
 * value to the adapter for that field's type. The object is built only after the whole JSON object
 * is consumed. Writing emits all five fields in a fixed order, and the nested key goes through
 * whatever adapter Moshi supplies for FinalizeDeviceInstallationParamsKey.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinalizeDeviceInstallationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<FinalizeDeviceInstallationParams>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name", "location", "usage", "type")
    private val finalizeDeviceInstallationParamsKeyAdapter: JsonAdapter<FinalizeDeviceInstallationParamsKey>
    private val stringAdapter: JsonAdapter<String>
    /**
     * This is the same String type as stringAdapter; the only difference is in fromJson, where a
     * null from this adapter is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String>
    init {
        finalizeDeviceInstallationParamsKeyAdapter = moshi.adapter<FinalizeDeviceInstallationParamsKey>(FinalizeDeviceInstallationParamsKey::class.java, emptySet(), "key")
        stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
        nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "usage")
    }

    override fun fromJson(reader: JsonReader): FinalizeDeviceInstallationParams {
        var key: FinalizeDeviceInstallationParamsKey? = null
        var name: String? = null
        var location: String? = null
        var usage: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted names yield -1 and are skipped along with their values; a repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> key = finalizeDeviceInstallationParamsKeyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // location uses the non-null adapter, so an explicit null fails at once instead of
                // being stored.
                2 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                3 -> usage = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so missingProperty is thrown once the
        // object is fully consumed; usage and type stay null when absent.
        return FinalizeDeviceInstallationParams(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                location = location ?: throw Util.missingProperty("location", "location", reader),
                usage = usage,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: FinalizeDeviceInstallationParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        finalizeDeviceInstallationParamsKeyAdapter.toJson(writer, value.key)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
        writer.name("usage")
        nullableStringAdapter.toJson(writer, value.usage)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // 54 is the exact result length: 21 characters for the prefix, 32 for the class name and 1
        // for the closing parenthesis.
        return StringBuilder(54)
                .append("GeneratedJsonAdapter(")
                .append("FinalizeDeviceInstallationParams")
                .append(')')
                .toString()
    }
}
