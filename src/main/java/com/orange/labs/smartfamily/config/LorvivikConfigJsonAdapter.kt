/*
 * Reads and writes LorvivikConfig as a JSON object with two optional string properties,
 * lorvivik_help_url and android_lorvivik_store_url, which map to helpUrl and storeUrl. fromJson
 * and toJson share the options table and one nullable string adapter, so a key renamed in one
 * method must be renamed in the other.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LorvivikConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LorvivikConfig>() {
    /**
     * The position of each name here is the index that fromJson matches: 0 is the help URL and 1
     * is the store URL.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lorvivik_help_url", "android_lorvivik_store_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "helpUrl")

    override fun fromJson(reader: JsonReader): LorvivikConfig {
        var helpUrl: String? = null
        var storeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 and leaves an unmatched name unread, so that branch skips the
            // name before the value; if a key appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> helpUrl = nullableStringAdapter.fromJson(reader)
                1 -> storeUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys and JSON nulls both leave a field null, so {} yields LorvivikConfig(null,
        // null).
        return LorvivikConfig(
            helpUrl = helpUrl,
            storeUrl = storeUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: LorvivikConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lorvivik_help_url")
        nullableStringAdapter.toJson(writer, value.helpUrl)
        writer.name("android_lorvivik_store_url")
        nullableStringAdapter.toJson(writer, value.storeUrl)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "LorvivikConfig" and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LorvivikConfig").append(')')
    }
}
