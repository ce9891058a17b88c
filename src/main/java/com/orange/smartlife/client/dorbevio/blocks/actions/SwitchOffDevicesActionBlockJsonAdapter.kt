/*
 * Converts SwitchOffDevicesActionBlock to and from a JSON object whose one recognised key is
 * "params". That value is delegated to a DevicesActionTypeParams adapter taken once from Moshi.
 * fromJson skips unknown keys and refuses a missing or null params, so the block it returns is
 * always built with params. toJson reads the params back through getTypeParams because the
 * property is private.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwitchOffDevicesActionBlockJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchOffDevicesActionBlock>() {
    /**
     * "params" is index 0, and every other key yields -1 from selectName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    private val devicesActionTypeParamsAdapter: JsonAdapter<DevicesActionTypeParams> = moshi.adapter(DevicesActionTypeParams::class.java, emptySet(), "params")
    override fun fromJson(reader: JsonReader): SwitchOffDevicesActionBlock {
        reader.beginObject()
        var devicesActionTypeParams: DevicesActionTypeParams? = null
        while (reader.hasNext()) {
            // If params appears twice, the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    devicesActionTypeParams = devicesActionTypeParamsAdapter.fromJson(reader)
                    if (devicesActionTypeParams == null) {
                        // Thrown for {"params":null}.
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (devicesActionTypeParams == null) {
            // Thrown when the key never appeared, as in {}.
            throw Util.missingProperty("params", "params", reader)
        }
        return SwitchOffDevicesActionBlock(devicesActionTypeParams)
    }

    override fun toJson(writer: JsonWriter, switchOffDevicesActionBlock: SwitchOffDevicesActionBlock?) {
        if (switchOffDevicesActionBlock == null) {
            // Writing nullable values needs this adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        devicesActionTypeParamsAdapter.toJson(writer, switchOffDevicesActionBlock.getTypeParams())
        writer.endObject()
    }

    /**
     * 49 is the exact length of the resulting label.
     */
    override fun toString(): String = StringBuilder(49).apply {
        append("GeneratedJsonAdapter(")
        append("SwitchOffDevicesActionBlock")
        append(')')
    }.toString()
}
