/*
 * Converts VoucherConfig to and from a JSON object and keeps the Kotlin default for any property
 * the input leaves out. fromJson records the properties it saw in a bit mask. When all three are
 * present it calls the public constructor; otherwise it calls the constructor Kotlin generates for
 * default arguments, through reflection. That Constructor is cached in a field shared by later
 * calls.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoucherConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoucherConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "isEnabled", "voucherAmount", "voucherCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "voucherAmount")

    @Volatile
    private var constructorRef: Constructor<VoucherConfig>? = null

    override fun fromJson(reader: JsonReader): VoucherConfig {
        var isEnabled: Boolean = false
        // One bit per parameter still taking its default value
        var mask0 = -1
        var voucherAmount: String? = null
        var voucherCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isEnabled = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                    // Clearing bit 0 marks isEnabled as supplied, and bits 1 and 2 below do the
                    // same for the two strings; a JSON null throws before its bit is cleared.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    voucherAmount = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("voucherAmount", "voucherAmount", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    voucherCode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("voucherCode", "voucherCode", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, which means every property was read,
        // so the casts hold. For {"isEnabled":true} the mask ends as 0xfffffffe, and the
        // reflective call gives both strings their empty defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            VoucherConfig(isEnabled, voucherAmount as String, voucherCode as String)
        } else {
            val localConstructor: Constructor<VoucherConfig> =
                    this.constructorRef ?: VoucherConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also {
                                this.constructorRef = it
                            }
            localConstructor.newInstance(
                    isEnabled,
                    voucherAmount,
                    voucherCode,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VoucherConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("voucherAmount")
        stringAdapter.toJson(writer, value.voucherAmount)
        writer.name("voucherCode")
        stringAdapter.toJson(writer, value.voucherCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VoucherConfig").append(')')
    }
}
