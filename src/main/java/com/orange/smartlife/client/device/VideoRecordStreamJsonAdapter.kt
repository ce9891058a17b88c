/*
 * Converts VideoRecordStream to and from a three-field JSON object, with one String adapter and
 * one Long adapter obtained from Moshi. fromJson reads the fields in any order into nullable
 * locals, then constructs the object, failing if any field is absent or null. toJson writes uri,
 * uriExpiresIn and startTime in that order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoRecordStreamJsonAdapter(moshi: Moshi) : JsonAdapter<VideoRecordStream>() {

    /**
     * Indices 0 to 2 are the values selectName returns and the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uri", "uriExpiresIn", "startTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uri")
    /**
     * This single Long adapter serves both uriExpiresIn and startTime.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "uriExpiresIn")

    override fun fromJson(reader: JsonReader): VideoRecordStream {
        reader.beginObject()

        var uri: String? = null
        // Boxed Long locals use null to mean "not yet read", so a missing field can be told apart
        // from a value of 0.
        var uriExpiresIn: Long? = null
        var startTime: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                1 -> uriExpiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uriExpiresIn", "uriExpiresIn", reader)
                // An explicit JSON null throws at once; there are no defaults, so an absent field
                // is caught only at construction below.
                2 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
            }
        }
        reader.endObject()
        // Construction waits until the whole object has been consumed, so field order in the JSON
        // does not matter.
        return VideoRecordStream(
                uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
                uriExpiresIn = uriExpiresIn ?: throw Util.missingProperty("uriExpiresIn", "uriExpiresIn", reader),
                startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader)
        )
    }

    /**
     * A null value throws; all three fields are always written.
     */
    override fun toJson(writer: JsonWriter, value: VideoRecordStream?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.name("uriExpiresIn")
        longAdapter.toJson(writer, value.uriExpiresIn)
        writer.name("startTime")
        longAdapter.toJson(writer, value.startTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoRecordStream)"

}
