/*
 * Converts LiveboxWifiInfo to and from a JSON object with two string properties, ssid and
 * passphrase. fromJson matches names against the options table, holds values in locals and builds
 * the object only after endObject, so both properties must be present and non-null; toJson writes
 * them in a fixed order through the one shared string adapter.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/** Generated JsonAdapter for [LiveboxWifiInfo] */
class LiveboxWifiInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LiveboxWifiInfo>() {

    /**
     * selectName returns the index in this list: 0 for "ssid", 1 for "passphrase", and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ssid", "passphrase")

    /**
     * A single String adapter reads and writes both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ssid")

    override fun fromJson(reader: JsonReader): LiveboxWifiInfo {
        var ssid: String? = null
        var passphrase: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull at once, while an absent key is only
                // reported after the loop.
                0 -> ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid", reader)

                1 -> passphrase = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passphrase", "passphrase", reader)
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins; when both keys are absent, ssid is checked
        // first, so its missingProperty error is the one thrown.
        return LiveboxWifiInfo(ssid = ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
            passphrase = passphrase ?: throw Util.missingProperty("passphrase", "passphrase", reader))
    }

    override fun toJson(writer: JsonWriter, value: LiveboxWifiInfo?) {
        // A null value throws here, so callers with nullable values must use nullSafe().
        Objects.requireNonNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("ssid")
        stringAdapter.toJson(writer, value!!.ssid)
        writer.name("passphrase")
        stringAdapter.toJson(writer, value!!.passphrase)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
            + "LiveboxWifiInfo"
            + ')')
    }
}
