/*
 * Converts Gateway to and from a JSON object with key, connected and liveboxInfo. Because
 * connected has a default in Gateway, fromJson records in a bit mask whether it was present. When
 * it was absent, the object is built through the constructor that applies Kotlin defaults, which
 * is found by reflection and cached in constructorRef.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GatewayJsonAdapter(moshi: Moshi) : JsonAdapter<Gateway>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "connected", "liveboxInfo")
    private val gatewayKeyAdapter: JsonAdapter<GatewayKey>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val nullableLiveboxInfoAdapter: JsonAdapter<LiveboxInfo>
    @Volatile
    private var constructorRef: Constructor<Gateway>? = null
    init {
        gatewayKeyAdapter = moshi.adapter<GatewayKey>(GatewayKey::class.java, emptySet(), "key")
        booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "connected")
        nullableLiveboxInfoAdapter = moshi.adapter<LiveboxInfo>(LiveboxInfo::class.java, emptySet(), "liveboxInfo")
    }

    override fun fromJson(reader: JsonReader): Gateway {
        var key: GatewayKey? = null
        // The false here is only a placeholder; when the field is absent, the mask makes the
        // defaulting constructor ignore this value.
        var connected: Boolean? = false
        var liveboxInfo: LiveboxInfo? = null
        // All bits set means every defaulted parameter still needs its default; bit 1 (value 2)
        // stands for connected.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = gatewayKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> {
                    connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connected", "connected", reader)
                    // Clearing bit 1 turns -1 into -3, which marks connected as supplied.
                    mask0 = mask0 and 2.inv()
                }
                2 -> liveboxInfo = nullableLiveboxInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means connected was read, so the primary constructor is called directly without
        // reflection; connected cannot be null because its branch rejects null.
        if (mask0 == -3) {
            return Gateway(
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    connected = connected!!,
                    liveboxInfo = liveboxInfo
            )
        }
        // The defaulting constructor takes the three properties, the mask as an int and a marker
        // parameter; the lookup is stored in the volatile field so later reads reuse it.
        val localConstructor: Constructor<Gateway> = this.constructorRef ?:
                Gateway::class.java.getDeclaredConstructor(GatewayKey::class.java, Boolean::class.javaPrimitiveType,
                        LiveboxInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // With mask -1, bit 1 is still set, so the constructor applies the declared default for
        // connected instead of the passed value; a missing key still throws first.
        return localConstructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                connected,
                liveboxInfo,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Gateway?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        gatewayKeyAdapter.toJson(writer, value.key)
        writer.name("connected")
        booleanAdapter.toJson(writer, value.connected)
        writer.name("liveboxInfo")
        nullableLiveboxInfoAdapter.toJson(writer, value.liveboxInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length: 21 prefix characters, 7 for Gateway and 1 for the parenthesis.
        return StringBuilder(29)
                .append("GeneratedJsonAdapter(")
                .append("Gateway")
                .append(')')
                .toString()
    }
}
