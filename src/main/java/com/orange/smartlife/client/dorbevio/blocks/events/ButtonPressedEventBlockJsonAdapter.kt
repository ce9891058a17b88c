/*
 * Converts a ButtonPressedEventBlock to and from a JSON object whose only recognised key is
 * "params". The value of that key goes to the Moshi adapter for SwitchButtonsBlockParams in both
 * directions. fromJson keeps the key's value in a nullable local and builds the block once the
 * object is closed. toJson writes the one key back.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ButtonPressedEventBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonPressedEventBlock>()
{

	private val options = JsonReader.Options.of(
		"params")

	private val switchButtonsBlockParamsAdapter = moshi.adapter<SwitchButtonsBlockParams>(SwitchButtonsBlockParams::class.java, emptySet<Annotation>(),
		"params")

	override fun fromJson(reader: JsonReader): ButtonPressedEventBlock {

		var _params_: SwitchButtonsBlockParams? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// selectName gives 0 for "params" and -1 for any other key, whose name and value are
			// both skipped. A repeated "params" overwrites the earlier value.
			when (reader.selectName(options)) {
				0 -> _params_ = switchButtonsBlockParamsAdapter.fromJson(reader) ?: throw unexpectedNull("params", "params",
					reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A JSON null for "params" fails above with unexpectedNull, while an absent key fails here
		// with missingProperty.
		return ButtonPressedEventBlock(_params_ ?: throw missingProperty("params", "params", reader))
	}

	override fun toString(): String {
		// The capacity of 45 is the exact label length: 21 for "GeneratedJsonAdapter(", 23 for the
		// type name and 1 for ')'.
		val sb_ = StringBuilder(45)
		sb_.append("GeneratedJsonAdapter(").append("ButtonPressedEventBlock").append(')')
		return sb_.toString()
	}

	override fun toJson(writer: JsonWriter, value_: ButtonPressedEventBlock?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("params")
		switchButtonsBlockParamsAdapter.toJson(writer, value_.params)
		writer.endObject()
	}
}
