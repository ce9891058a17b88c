/*
 * Converts MotionSensor objects to and from JSON objects with Moshi, passing each of the twelve
 * properties to a per-type adapter that is built once in the constructor. fromJson accepts names
 * in any order, matches them against options by index, and records in mask0 which defaulted
 * properties appeared. It then builds the sensor through the primary constructor when all of them
 * appeared. Otherwise it goes reflectively through the synthetic defaults constructor, cached in
 * constructorRef. toJson writes all twelve properties back under the same names.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

/**
 * Returns the fixed text GeneratedJsonAdapter(MotionSensor); the builder capacity of 34 is exactly
 * that text's length.
 */
class MotionSensorJsonAdapter (moshi: Moshi) : JsonAdapter<MotionSensor>() { override fun toString(): String { val sb = StringBuilder(34).apply{append("GeneratedJsonAdapter(").apply{append("MotionSensor")}.apply{append(')')}}.toString(); return sb }
	@Volatile private var constructorRef: Constructor<MotionSensor>? = null
	/**
	 * Each name's position is the index that selectName returns, so this order must stay in step
	 * with the branches of fromJson's when.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("key", "connected", "name", "location", "luminosityLevel", "lastUpdateLuminosityLevel", "alarmPower", "lastUpdateAlarmPower", "alarmMotionDetector", "lastUpdateAlarmMotionDetector", "notificationEnabled", "serviceStatus")
	private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(DeviceKey::class.java, emptySet(), "key")
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "connected")
	/**
	 * Shared by name and location; nullableDateAdapter below is shared by all three lastUpdate
	 * fields.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "luminosityLevel")
	private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "lastUpdateLuminosityLevel")
	private val nullableAlarmPowerTypeAdapter: JsonAdapter<AlarmPowerType?> = moshi.adapter(AlarmPowerType::class.java, emptySet(), "alarmPower")
	private val nullableAlarmDetectorTypeAdapter: JsonAdapter<AlarmDetectorType?> = moshi.adapter(AlarmDetectorType::class.java, emptySet(), "alarmMotionDetector")
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "notificationEnabled")
	private val deviceServiceStatusAdapter: JsonAdapter<DeviceServiceStatus> = moshi.adapter(DeviceServiceStatus::class.java, emptySet(), "serviceStatus")

	// mask0 clears one bit for every property with a default value that was read
	override fun fromJson(reader: JsonReader): MotionSensor { reader.beginObject(); var mask0: Int = -1
		// key has no default, so it owns no bit in mask0; bit 0 stays set and is part of the
		// 0xFFFFF001 value checked below.
		var key: DeviceKey? = null
		// Starts as false rather than null because the defaults constructor takes it as a
		// primitive boolean, and reflection cannot unbox null; the value is ignored there while
		// the 2 bit of mask0 is still set.
		var connected: Boolean? = false
		var name: String? = null
		var location: String? = null
		var luminosityLevel: Int? = null
		var lastUpdateLuminosityLevel: Date? = null
		var alarmPower: AlarmPowerType? = null
		var lastUpdateAlarmPower: Date? = null
		var alarmMotionDetector: AlarmDetectorType? = null
		var lastUpdateAlarmMotionDetector: Date? = null
		var notificationEnabled: Boolean? = null
		var serviceStatus: DeviceServiceStatus? = null
		while (reader.hasNext()) when (reader.selectName(options)) {
				0 -> { key= deviceKeyAdapter.fromJson(reader)
					// A JSON null for key fails at once, but an absent key is caught only after
					// the whole object has been read.
					if (key == null) throw Util.unexpectedNull("key", "key", reader)
					}
				1 -> { connected= booleanAdapter.fromJson(reader)
					if (connected == null) throw Util.unexpectedNull("connected", "connected", reader)
					mask0 = mask0 and 2.inv()
					}
				2 -> { name= nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
					}
				3 -> { location= nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 8.inv()
					}
				4 -> { luminosityLevel= nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 16.inv()
					}
				5 -> { lastUpdateLuminosityLevel= nullableDateAdapter.fromJson(reader)
					mask0 = mask0 and 32.inv()
					}
				6 -> { alarmPower= nullableAlarmPowerTypeAdapter.fromJson(reader)
					mask0 = mask0 and 64.inv()
					}
				7 -> { lastUpdateAlarmPower= nullableDateAdapter.fromJson(reader)
					mask0 = mask0 and 128.inv()
					}
				8 -> { alarmMotionDetector= nullableAlarmDetectorTypeAdapter.fromJson(reader)
					mask0 = mask0 and 256.inv()
					}
				9 -> { lastUpdateAlarmMotionDetector= nullableDateAdapter.fromJson(reader)
					mask0 = mask0 and 512.inv()
					}
				10 -> { notificationEnabled= nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 1024.inv()
					}
				11 -> { serviceStatus= deviceServiceStatusAdapter.fromJson(reader)
				if (serviceStatus == null) throw Util.unexpectedNull("serviceStatus", "serviceStatus", reader)
				mask0 = mask0 and 2048.inv()
					}
				-1 -> { reader.skipName()
					reader.skipValue()
					}
				else -> continue
				}
		reader.endObject()
		// Every defaulted property was present: call the primary constructor directly
		if (mask0 == 0xFFFFF001.toInt()) { if (key == null) throw Util.missingProperty("key", "key", reader)
			// connected!! and the cast hold here because reaching this branch means their bits
			// were cleared, and that happens only after their non-null checks.
			return MotionSensor(key, connected!!, name, location, luminosityLevel, lastUpdateLuminosityLevel, alarmPower, lastUpdateAlarmPower, alarmMotionDetector, lastUpdateAlarmMotionDetector, notificationEnabled, serviceStatus as DeviceServiceStatus) }
		// Otherwise go through the synthetic defaults constructor, passing the mask
		val constructorRef: Constructor<MotionSensor> = this.constructorRef ?: MotionSensor::class.java.getDeclaredConstructor(DeviceKey::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaObjectType, Date::class.java, AlarmPowerType::class.java, Date::class.java, AlarmDetectorType::class.java, Date::class.java, Boolean::class.javaObjectType, DeviceServiceStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
		// Fourteen slots: the twelve properties, then mask0, then the marker, matching the
		// parameter list looked up above. A set bit tells the constructor to use the default in
		// place of the value passed.
		val constructorArgs: Array<Any?> = arrayOfNulls<Any?>(14)
		if (key == null) throw Util.missingProperty("key", "key", reader)
		constructorArgs[0] = key
		constructorArgs[1] = connected
		constructorArgs[2] = name
		constructorArgs[3] = location
		constructorArgs[4] = luminosityLevel
		constructorArgs[5] = lastUpdateLuminosityLevel
		constructorArgs[6] = alarmPower
		constructorArgs[7] = lastUpdateAlarmPower
		constructorArgs[8] = alarmMotionDetector
		constructorArgs[9] = lastUpdateAlarmMotionDetector
		constructorArgs[10] = notificationEnabled
		constructorArgs[11] = serviceStatus
		constructorArgs[12] = mask0
		constructorArgs[13] = null
		return constructorRef.newInstance(*constructorArgs) }

	/**
	 * Passes every property to its adapter in options order, null ones included; a null sensor
	 * throws instead of producing a JSON null.
	 */
	override fun toJson(writer: JsonWriter, sensor: MotionSensor?) { if (sensor == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("key")
		deviceKeyAdapter.toJson(writer, sensor.key)
		writer.name("connected")
		booleanAdapter.toJson(writer, sensor.connected)
		writer.name("name")
		nullableStringAdapter.toJson(writer, sensor.name)
		writer.name("location")
		nullableStringAdapter.toJson(writer, sensor.location)
		writer.name("luminosityLevel")
		nullableIntAdapter.toJson(writer, sensor.luminosityLevel)
		writer.name("lastUpdateLuminosityLevel")
		nullableDateAdapter.toJson(writer, sensor.lastUpdateLuminosityLevel)
		writer.name("alarmPower")
		nullableAlarmPowerTypeAdapter.toJson(writer, sensor.alarmPower)
		writer.name("lastUpdateAlarmPower")
		nullableDateAdapter.toJson(writer, sensor.lastUpdateAlarmPower)
		writer.name("alarmMotionDetector")
		nullableAlarmDetectorTypeAdapter.toJson(writer, sensor.alarmMotionDetector)
		writer.name("lastUpdateAlarmMotionDetector")
		nullableDateAdapter.toJson(writer, sensor.lastUpdateAlarmMotionDetector)
		writer.name("notificationEnabled")
		nullableBooleanAdapter.toJson(writer, sensor.notificationEnabled)
		writer.name("serviceStatus")
		deviceServiceStatusAdapter.toJson(writer, sensor.serviceStatus)
		writer.endObject() }
}
