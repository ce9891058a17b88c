/*
 * Converts NotificationMessageBlockParams to and from JSON with the keys showCamera and eventId.
 * fromJson reads the keys in any order and tracks in a bit mask which ones appeared. It then uses
 * the primary constructor when both appeared, and a cached reflective defaults constructor
 * otherwise. toJson writes both keys in a fixed order.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioCamera
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationMessageBlockParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationMessageBlockParams>() {
    /**
     * Indexes 0 and 1 must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showCamera", "eventId")

    private val nullableDorbevioCameraAdapter: JsonAdapter<DorbevioCamera?> =
            moshi.adapter(DorbevioCamera::class.java, emptySet(), "showCamera")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "eventId")

    @Volatile
    private var constructorRef: Constructor<NotificationMessageBlockParams>? = null

    override fun fromJson(reader: JsonReader): NotificationMessageBlockParams {
        var showCamera: DorbevioCamera? = null
        var eventId: String? = null
        // Bit 0 marks showCamera and bit 1 marks eventId; each bit is cleared once its key is
        // read, whether the value is null or not.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    showCamera = nullableDorbevioCameraAdapter.fromJson(reader)
                    mask = mask and 0x0000000000000001.inv().toInt()
                }
                1 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000000000000002.inv().toInt()
                }
            }
        }
        reader.endObject()
        // All properties were read: use the primary constructor, else the synthetic defaults constructor
        return if (mask == 0xfffffffc.toInt()) {
            // With both bits cleared the mask is 0xfffffffc, meaning every property came from the
            // JSON.
            NotificationMessageBlockParams(
                    showCamera = showCamera,
                    eventId = eventId)
        } else {
            // Reflection runs only until the constructor is cached; concurrent first calls may
            // each look it up, which only stores an equivalent constructor again.
            val localConstructor: Constructor<NotificationMessageBlockParams> =
                    this.constructorRef ?:
                            NotificationMessageBlockParams::class.java.getDeclaredConstructor(DorbevioCamera::class.java,
                                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it }
            // For JSON holding only eventId the mask is 0xfffffffd, so the still-set bit 0 makes
            // showCamera take its null default.
            localConstructor.newInstance(showCamera, eventId, mask, null)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationMessageBlockParams)"

    override fun toJson(writer: JsonWriter, value: NotificationMessageBlockParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null showCamera or eventId appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("showCamera")
        nullableDorbevioCameraAdapter.toJson(writer, value.showCamera)
        writer.name("eventId")
        nullableStringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }
}
