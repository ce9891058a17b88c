/*
 * Reads and writes SetColorBrightnessCommandPayload as a JSON object with the fields level and
 * mode, each handled by an adapter obtained from Moshi. fromJson accepts the fields in any order,
 * skips unknown names, and requires both fields to be present and non-null, because neither has a
 * default. toJson writes them back in a fixed order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetColorBrightnessCommandPayloadJsonAdapter (moshi: Moshi) : JsonAdapter<SetColorBrightnessCommandPayload>() { override fun toString(): String { val sb = StringBuilder(54).apply{append("GeneratedJsonAdapter(").apply{append("SetColorBrightnessCommandPayload")}.apply{append(')')}}.toString(); return sb }
	private val options: JsonReader.Options = JsonReader.Options.of("level", "mode")
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")
	private val coloredLightBulbModeAdapter: JsonAdapter<ColoredLightBulbMode> = moshi.adapter(ColoredLightBulbMode::class.java, emptySet(), "mode")

	override fun fromJson(reader: JsonReader): SetColorBrightnessCommandPayload { reader.beginObject()
		var level: Int? = null
		var mode: ColoredLightBulbMode? = null
		while (reader.hasNext()) when (reader.selectName(options)) {
				0 -> { level= intAdapter.fromJson(reader)
					// A JSON null throws in its own branch, while an absent field is reported only
					// after endObject.
					if (level == null) throw Util.unexpectedNull("level", "level", reader)
					}
				1 -> { mode= coloredLightBulbModeAdapter.fromJson(reader)
					if (mode == null) throw Util.unexpectedNull("mode", "mode", reader)
					}
				-1 -> { reader.skipName()
					reader.skipValue()
					}
				else -> continue
				}
		reader.endObject()
		// The checks run in argument order, so an object missing both fields reports level.
		return SetColorBrightnessCommandPayload(level ?: throw Util.missingProperty("level", "level", reader), mode ?: throw Util.missingProperty("mode", "mode", reader)) }

	/**
	 * Null payloads throw here; wrap the adapter with nullSafe to write null.
	 */
	override fun toJson(writer: JsonWriter, payload: SetColorBrightnessCommandPayload?) { if (payload == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("level")
		intAdapter.toJson(writer, payload.level)
		writer.name("mode")
		coloredLightBulbModeAdapter.toJson(writer, payload.mode)
		writer.endObject() }
}
