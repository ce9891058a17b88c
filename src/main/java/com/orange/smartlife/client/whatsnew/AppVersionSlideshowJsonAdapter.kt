/*
 * Converts AppVersionSlideshow to and from a JSON object with the keys "version" and "slides". The
 * version goes through Moshi's String adapter. The slides go through a List<Slide> adapter, which
 * hands each element to whatever adapter Moshi resolves for Slide. Both nested adapters are
 * fetched once from the same Moshi instance and reused on every call. Reading makes one pass over
 * the keys in any order, and writing emits both keys in a fixed order.
 */
package com.orange.smartlife.client.whatsnew

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppVersionSlideshowJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionSlideshow>() {

    /**
     * Key order fixes the indices that selectName returns below: 0 for "version", 1 for "slides",
     * and -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("version", "slides")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")

    /**
     * The parameterized List<Slide> type lets Moshi build a list adapter whose elements each go
     * through the Slide adapter.
     */
    private val listOfSlideAdapter: JsonAdapter<List<Slide>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Slide::class.java), emptySet(), "slides")

    override fun fromJson(reader: JsonReader): AppVersionSlideshow {
        // Null here means the key has not been seen yet; a repeated key overwrites the earlier
        // value, so the last one wins.
        var version: String? = null
        var slides: List<Slide>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while an absent key is only caught after
                // the loop.
                0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                1 -> slides = listOfSlideAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slides",
                        "slides", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is consumed, nested objects included, so unknown fields
                    // never fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, but an empty slides array is accepted as an empty list.
        return AppVersionSlideshow(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                slides = slides ?: throw Util.missingProperty("slides", "slides", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppVersionSlideshow?) {
        if (value == null) {
            // Only non-null values can be written; a null slideshow throws instead of producing
            // JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("slides")
        listOfSlideAdapter.toJson(writer, value.slides)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "AppVersionSlideshow" and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AppVersionSlideshow").append(')')
    }
}
