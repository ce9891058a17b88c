/*
 * Reads and writes DoorSensorsAndDelayEventTypeParams as a JSON object with the keys "doorSensors"
 * and "delayAfterSeconds". The list goes to a Moshi adapter for List of DorbevioDoorSensor and the
 * number goes to Moshi's Int adapter. fromJson accepts the keys in any order, gathers them into
 * nullable locals, and builds the value only when both are present.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.DorbevioDoorSensor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DoorSensorsAndDelayEventTypeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DoorSensorsAndDelayEventTypeParams>()
{

	private val options = JsonReader.Options.of(
		"doorSensors", "delayAfterSeconds")


	/**
	 * Types.newParameterizedType keeps the element type, so Moshi can pick the adapter for each
	 * DorbevioDoorSensor element.
	 */
	private val listOfDorbevioDoorSensorAdapter = moshi.adapter<List<DorbevioDoorSensor>>(
		Types.newParameterizedType(List::class.java, DorbevioDoorSensor::class.java),
		emptySet(), "doorSensors")


	private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "delayAfterSeconds")

	override fun fromJson(reader: JsonReader): DoorSensorsAndDelayEventTypeParams {

		var _doorSensors_: List<DorbevioDoorSensor>? = null
		var _delayAfterSeconds_: Int? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// Indexes follow the options order: 0 is "doorSensors", 1 is "delayAfterSeconds", and
			// -1 is any other key, which is skipped along with its value.
			when (reader.selectName(options)) {
				0 -> _doorSensors_ = listOfDorbevioDoorSensorAdapter.fromJson(reader) ?: throw unexpectedNull("doorSensors",
					"doorSensors", reader)
				// A JSON null here throws unexpectedNull instead of falling back to a default, so
				// the delay is never set implicitly.
				1 -> _delayAfterSeconds_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("delayAfterSeconds",
					"delayAfterSeconds", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A missing key throws missingProperty. When both keys are absent, "doorSensors" is
		// reported because it is checked first.
		return DoorSensorsAndDelayEventTypeParams(
			_doorSensors_ ?: throw missingProperty("doorSensors", "doorSensors", reader),
			_delayAfterSeconds_ ?: throw missingProperty("delayAfterSeconds", "delayAfterSeconds", reader))
	}

	override fun toString(): String {
		// 56 is 21 characters of "GeneratedJsonAdapter(", plus 34 of the type name, plus 1 for
		// ')'.
		val sb_ = StringBuilder(56)
		sb_.append("GeneratedJsonAdapter(").append("DoorSensorsAndDelayEventTypeParams").append(')')
		return sb_.toString()
	}

	override fun toJson(writer: JsonWriter, value_: DoorSensorsAndDelayEventTypeParams?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("doorSensors")
		listOfDorbevioDoorSensorAdapter.toJson(writer, value_.doorSensors)
		// Keys are always written in this fixed order, whatever order they were read in.
		writer.name("delayAfterSeconds")
		intAdapter.toJson(writer, value_.delayAfterSeconds)
		writer.endObject()
	}
}
