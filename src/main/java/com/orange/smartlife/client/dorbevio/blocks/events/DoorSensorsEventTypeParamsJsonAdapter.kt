/*
 * Reads and writes DoorSensorsEventTypeParams as a JSON object with the single key "doorSensors".
 * Its array goes to a Moshi adapter for List of DorbevioDoorSensor. fromJson keeps the last value
 * seen for that key, ignores every other key, and builds the value after the object is closed.
 * toJson writes the one key back.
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

class DoorSensorsEventTypeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DoorSensorsEventTypeParams>() {

	private val options = JsonReader.Options.of(
		"doorSensors")


	private val listOfDorbevioDoorSensorAdapter = moshi.adapter<List<DorbevioDoorSensor>>(
		Types.newParameterizedType(List::class.java, DorbevioDoorSensor::class.java),
		emptySet(), "doorSensors")

	override fun fromJson(reader: JsonReader): DoorSensorsEventTypeParams {

		var _doorSensors_: List<DorbevioDoorSensor>? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// 0 is "doorSensors". -1 covers any other key, and both its name and value are skipped
			// so the reader moves on to the next key.
			when (reader.selectName(options)) {
				0 -> _doorSensors_ = listOfDorbevioDoorSensorAdapter.fromJson(reader) ?: throw unexpectedNull("doorSensors",
					"doorSensors", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// An empty array is accepted as an empty list. Only an absent key (missingProperty) or a
		// JSON null (unexpectedNull above) makes reading fail.
		return DoorSensorsEventTypeParams(
			_doorSensors_ ?: throw missingProperty("doorSensors", "doorSensors", reader))
	}

	override fun toJson(writer: JsonWriter, value_: DoorSensorsEventTypeParams?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("doorSensors")
		listOfDorbevioDoorSensorAdapter.toJson(writer, value_.doorSensors)
		writer.endObject()
	}

	override fun toString(): String {
		// 48 is the exact label length: 21 + 26 characters of the type name + 1.
		val sb_ = StringBuilder(48)
		sb_.append("GeneratedJsonAdapter(").append("DoorSensorsEventTypeParams").append(')')
		return sb_.toString()
	}
}
