/*
 * Reads and writes CGU as JSON with Moshi. fromJson walks the object key by key, passes each known
 * key to its delegate adapter, skips all other keys, and builds CGU once the object closes. toJson
 * writes both keys in a fixed order.
 */
package com.orange.smartlife.client.cgu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CGUJsonAdapter(moshi: Moshi) : JsonAdapter<CGU>() {

    /**
     * The index order here sets the when branches: 0 is status and 1 is htmlContent, and
     * selectName returns -1 for any other key.
     */
    private val options = JsonReader.Options.of("status", "htmlContent")

    private val cGUStatusAdapter: JsonAdapter<CGUStatus> =
        moshi.adapter(CGUStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "base64HtlmContent"
    )

    override fun fromJson(reader: JsonReader): CGU {
        var status: CGUStatus? = null
        var base64HtmlContent: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null status throws at once; if the key appears twice, the last value
                // wins.
                0 -> status =
                    cGUStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                1 -> base64HtmlContent = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status key throws here, while a missing or null htmlContent leaves the content
        // null.
        return CGU(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            base64HtlmContent = base64HtmlContent
        )
    }

    override fun toJson(writer: JsonWriter, value: CGU?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        cGUStatusAdapter.toJson(writer, value.status)
        writer.name("htmlContent")
        nullableStringAdapter.toJson(writer, value.base64HtlmContent)
        writer.endObject()
    }

    /**
     * The capacity of 25 is exactly the length of the built string.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("CGU").append(')')
    }
}
