/*
 * Converts UrlByZone to and from a JSON object in which the zone and url properties are both
 * mandatory. Reading passes the zone value to the adapter that Moshi supplies for HomeUserOperator
 * and the url to the string adapter. The object is built only after the closing brace has been
 * read.
 */
package com.orange.labs.smartfamily.config

import com.orange.smartlife.client.home.HomeUserOperator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UrlByZoneJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlByZone>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zone", "url")

    private val homeUserOperatorAdapter: JsonAdapter<HomeUserOperator> =
            moshi.adapter(HomeUserOperator::class.java, emptySet(), "zone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    override fun fromJson(reader: JsonReader): UrlByZone {
        var zone: HomeUserOperator? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails at once through
                // Util.unexpectedNull, which names the property and the reader path.
                0 -> zone = homeUserOperatorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("zone", "zone", reader)
                1 -> url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported only here, after the whole object has been read;
        // for {"url":"x"} this throws Util.missingProperty for zone.
        return UrlByZone(
                zone = zone ?: throw Util.missingProperty("zone", "zone", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UrlByZone?) {
        // Null is rejected rather than written; a caller that needs JSON null uses nullSafe() on
        // this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zone")
        homeUserOperatorAdapter.toJson(writer, value.zone)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("UrlByZone").append(')')
    }
}
