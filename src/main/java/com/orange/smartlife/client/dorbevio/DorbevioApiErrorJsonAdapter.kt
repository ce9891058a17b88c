/*
 * Converts between a JSON object and DorbevioApiError with Moshi. fromJson reads the object's
 * names once, matches each against the options table and decodes its value with the matching
 * adapter, and skips unknown names. After the object closes, it builds the result directly, or
 * through a cached defaults constructor when message was absent. toJson writes all seven names.
 */
package com.orange.smartlife.client.dorbevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * Reads and writes DorbevioApiError; "code" and "message" must be present and non-null, while the
 * other five fields may be absent or null.
 */
class DorbevioApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<DorbevioApiError>() {
    /**
     * The index order here follows the branches in fromJson: "code" selects 0, "rootCause" selects
     * 6, and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "description", "infoURL",
            "details", "cause", "rootCause")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    // Cached synthetic constructor that applies the defaults of the fields missing from the JSON
    @Volatile
    private var constructorRef: Constructor<DorbevioApiError>? = null

    override fun toString(): String {
        // The capacity of 38 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 16
        // for the type name and 1 for ")".
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("DorbevioApiError").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DorbevioApiError {
        var code: Int? = null
        var message: String? = null
        var description: String? = null
        var infoURL: String? = null
        var details: String? = null
        var cause: String? = null
        var rootCause: String? = null
        reader.beginObject()
        // Bit 1 of this mask stands for the message argument. It starts set, because all bits of
        // -1 are 1, and is cleared only after a message has been read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader)
                    // A code that is present but null is rejected here. A missing code is rejected
                    // only after the object closes, in either constructor branch.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> infoURL = nullableStringAdapter.fromJson(reader)
                4 -> details = nullableStringAdapter.fromJson(reader)
                5 -> cause = nullableStringAdapter.fromJson(reader)
                6 -> rootCause = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, which means a message was read. The primary
        // constructor is then called directly, and the cast of message cannot fail.
        return if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            DorbevioApiError(
                    code = code ?: throw Util.missingProperty("code", "code", reader),
                    message = message as String,
                    description = description,
                    infoURL = infoURL,
                    details = details,
                    cause = cause,
                    rootCause = rootCause
            )
        } else {
            // The defaults constructor takes the seven values, the mask and a marker. Two threads
            // may both look it up before the cache is set, which only repeats the work.
            val localConstructor: Constructor<DorbevioApiError> = this.constructorRef
                    ?: DorbevioApiError::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed with bit 1 still set, so the constructor treats message as not
            // supplied. The other optional strings are passed as read, which is null when they are
            // absent.
            localConstructor.newInstance(
                    code ?: throw Util.missingProperty("code", "code", reader),
                    message,
                    description,
                    infoURL,
                    details,
                    cause,
                    rootCause,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DorbevioApiError?) {
        if (value_ == null) {
            // Null is refused rather than written. Wrapping this adapter with nullSafe() handles
            // null first.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are always written in this order. The optional strings go through the
        // nullable adapter, so a null field is handed on as a null value.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("infoURL")
        nullableStringAdapter.toJson(writer, value_.infoURL)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("cause")
        nullableStringAdapter.toJson(writer, value_.cause)
        writer.name("rootCause")
        nullableStringAdapter.toJson(writer, value_.rootCause)
        writer.endObject()
    }
}
