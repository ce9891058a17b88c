/*
 * Converts Slide to and from a JSON object with the keys "imageURL", "title" and "text". A
 * nullable String adapter serves imageURL, and a single non-null String adapter is shared by title
 * and text. fromJson collects the fields in one pass, with keys in any order, and checks the
 * required ones only after the object closes. toJson writes the three keys in a fixed order.
 */
package com.orange.smartlife.client.whatsnew

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SlideJsonAdapter(moshi: Moshi) : JsonAdapter<Slide>() {

    /**
     * Key order fixes the selectName indices used below: 0 imageURL, 1 title, 2 text, and -1 for
     * anything else.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("imageURL", "title", "text")

    /**
     * This adapter accepts JSON null, so imageURL ends up null both when its key is absent and
     * when its value is null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageURL")

    /**
     * One instance serves both title and text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun fromJson(reader: JsonReader): Slide {
        var imageURL: String? = null
        var title: String? = null
        // Null means the key has not been seen yet; a duplicated key overwrites the earlier value,
        // so the last one wins.
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageURL = nullableStringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                // An explicit null for text throws immediately, whereas a missing text key throws
                // only after the object is closed.
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and its full value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // imageURL passes through as read, but title and text must both have appeared, otherwise
        // missingProperty throws.
        return Slide(
                imageURL = imageURL,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Slide?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageURL")
        // Under the writer's default of not serializing nulls, a null imageURL drops the key
        // rather than writing null.
        nullableStringAdapter.toJson(writer, value.imageURL)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * Capacity 27 matches 21 characters for the prefix, 5 for "Slide" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Slide").append(')')
    }
}
