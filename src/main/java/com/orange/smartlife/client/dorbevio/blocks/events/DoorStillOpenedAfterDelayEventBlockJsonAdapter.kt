/*
 * Converts DoorStillOpenedAfterDelayEventBlock to and from a JSON object that holds only "params".
 * The nested object is passed to the DoorSensorsAndDelayEventTypeParams adapter obtained from the
 * same Moshi instance. Reading and writing therefore nest: this adapter handles the outer object,
 * and the params adapter handles the sensors and delay inside it.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DoorStillOpenedAfterDelayEventBlockJsonAdapter(moshi: Moshi) : JsonAdapter<DoorStillOpenedAfterDelayEventBlock>() {

	private val options = JsonReader.Options.of(
		"params")

	private val doorSensorsAndDelayEventTypeParamsAdapter = moshi.adapter<DoorSensorsAndDelayEventTypeParams>(DoorSensorsAndDelayEventTypeParams::class.java,
		emptySet<Annotation>(), "params")

	override fun fromJson(reader: JsonReader): DoorStillOpenedAfterDelayEventBlock {

		var _params_: DoorSensorsAndDelayEventTypeParams? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// Unknown keys are skipped along with their values. If "params" appears twice, the
			// later object replaces the earlier one.
			when (reader.selectName(options)) {
				0 -> _params_ = doorSensorsAndDelayEventTypeParamsAdapter.fromJson(reader) ?: throw unexpectedNull("params",
					"params", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A missing "params" throws missingProperty here. Errors inside the nested object, such as
		// an absent delayAfterSeconds, are thrown earlier by the params adapter.
		return DoorStillOpenedAfterDelayEventBlock(_params_ ?: throw missingProperty("params", "params", reader))
	}

	override fun toString(): String {
		// 57 is 21 for "GeneratedJsonAdapter(", plus 35 for the type name, plus 1 for ')'.
		val sb_ = StringBuilder(57)
		sb_.append("GeneratedJsonAdapter(").append("DoorStillOpenedAfterDelayEventBlock").append(')')
		return sb_.toString()
	}

	override fun toJson(writer: JsonWriter, value_: DoorStillOpenedAfterDelayEventBlock?) {
		// A null block is refused rather than written as JSON null.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("params")
		doorSensorsAndDelayEventTypeParamsAdapter.toJson(writer, value_.params)
		writer.endObject()
	}
}
