/*
 * Converts TuyaConfig to and from a JSON object with four optional string properties, using the
 * same key names in both directions. fromJson walks the object once, matches each name against the
 * options table and reads its value with the shared nullable string adapter. toJson writes the
 * four keys in a fixed order. No key is required, so no object is rejected for missing properties.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TuyaConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TuyaConfig>() {
    /**
     * The indices 0 to 3 that fromJson switches on follow this order, so reordering the list
     * without the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tuya_help_url", "android_tuya_smartlife_store_url", "android_tuya_tuyasmart_store_url", "android_tuya_konyks_store_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "helpUrl")

    override fun fromJson(reader: JsonReader): TuyaConfig {
        var helpUrl: String? = null
        var smartlifeStoreUrl: String? = null
        var tuyasmartStoreUrl: String? = null
        var konyksStoreUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name gives -1 and stays unread, hence skipName before skipValue; if a
            // key appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> helpUrl = nullableStringAdapter.fromJson(reader)
                1 -> smartlifeStoreUrl = nullableStringAdapter.fromJson(reader)
                2 -> tuyasmartStoreUrl = nullableStringAdapter.fromJson(reader)
                3 -> konyksStoreUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TuyaConfig(
            helpUrl = helpUrl,
            smartlifeStoreUrl = smartlifeStoreUrl,
            tuyasmartStoreUrl = tuyasmartStoreUrl,
            konyksStoreUrl = konyksStoreUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: TuyaConfig?) {
        // Null is rejected here rather than written; a caller that needs JSON null wraps this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tuya_help_url")
        nullableStringAdapter.toJson(writer, value.helpUrl)
        writer.name("android_tuya_smartlife_store_url")
        nullableStringAdapter.toJson(writer, value.smartlifeStoreUrl)
        writer.name("android_tuya_tuyasmart_store_url")
        nullableStringAdapter.toJson(writer, value.tuyasmartStoreUrl)
        writer.name("android_tuya_konyks_store_url")
        nullableStringAdapter.toJson(writer, value.konyksStoreUrl)
        writer.endObject()
    }

    /**
     * The capacity of 32 is 21 for the prefix, 10 for TuyaConfig and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TuyaConfig").append(')')
    }
}
