/*
 * Converts VideoRecord to and from a two-field JSON object, using Moshi-supplied adapters for the
 * id string and the Date. Both fields are required when reading.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util

class VideoRecordJsonAdapter(moshi: Moshi) : JsonAdapter<VideoRecord>() {

    /**
     * Positions 0 and 1 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The JSON form of the date is decided by whatever adapter the given Moshi instance supplies
     * for Date.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): VideoRecord {
        reader.beginObject()

        var id: String? = null
        var date: Date? = null

        // A repeated name overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws immediately, while an absent field is only reported
                // after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
            }
        }
        reader.endObject()
        return VideoRecord(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    /**
     * Writes id and then date; a null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: VideoRecord?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoRecord)"

}
