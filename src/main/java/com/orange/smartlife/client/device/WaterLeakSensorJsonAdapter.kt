/*
 * Reads and writes WaterLeakSensor as a JSON object with nine fixed keys, handing each field to a
 * per-type adapter taken from the Moshi instance at construction. fromJson collects fields into
 * locals and records in a bitmask which defaulted ones appeared. It then calls the primary
 * constructor directly when every defaulted field was present. Otherwise it calls the
 * defaults-aware constructor through reflection, so absent fields get their declared defaults. The
 * reflected constructor is looked up once and cached in constructorRef, and toJson writes every
 * property in the same key order as options.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class WaterLeakSensorJsonAdapter(moshi: Moshi) : JsonAdapter<WaterLeakSensor>() {
    /**
     * The position of each name is the index selectName returns and must match the when branches
     * in fromJson: 0 is key, through 8 for serviceStatus.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "connected", "name", "location", "alarmPower", "lastUpdateAlarmPower", "leakState", "lastUpdateLeakState", "serviceStatus")

    private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(DeviceKey::class.java, emptySet(), "key")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "connected")

    /**
     * Shared by name and location, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableAlarmPowerTypeAdapter: JsonAdapter<AlarmPowerType?> = moshi.adapter(AlarmPowerType::class.java, emptySet(), "alarmPower")

    /**
     * Shared by both timestamp fields, lastUpdateAlarmPower and lastUpdateLeakState.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "lastUpdateAlarmPower")

    private val waterLeakStateAdapter: JsonAdapter<WaterLeakState> = moshi.adapter(WaterLeakState::class.java, emptySet(), "leakState")

    private val deviceServiceStatusAdapter: JsonAdapter<DeviceServiceStatus> = moshi.adapter(DeviceServiceStatus::class.java, emptySet(), "serviceStatus")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WaterLeakSensor").append(')')
    }

    override fun fromJson(reader: JsonReader): WaterLeakSensor {
        var key: DeviceKey? = null
        // connected starts at false, matching the class default, and is only ever reassigned a
        // non-null value, so the !! on the direct-constructor path cannot fail.
        var connected: Boolean? = false
        var name: String? = null
        var location: String? = null
        var alarmPower: AlarmPowerType? = null
        var lastUpdateAlarmPower: Date? = null
        var leakState: WaterLeakState? = null
        var lastUpdateLeakState: Date? = null
        var serviceStatus: DeviceServiceStatus? = null

        reader.beginObject()
        // A set bit marks a constructor parameter that keeps its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // key has no default, so no mask bit is cleared for it; an explicit JSON null
                // throws here, while an absent key is caught when the object is built.
                0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key",
                    "key",
                    reader
                )
                1 -> {
                    connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "connected",
                        "connected",
                        reader
                    )

                    // Clears bit 1, the connected parameter; each branch below clears the bit
                    // matching its parameter index, so leakState at index 6 clears 0x40.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // An explicit JSON null is accepted and still clears the bit, so the field
                    // counts as present with value null.
                    name = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    location = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    alarmPower = nullableAlarmPowerTypeAdapter.fromJson(reader)

                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    lastUpdateAlarmPower = nullableDateAdapter.fromJson(reader)

                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    leakState = waterLeakStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "leakState",
                        "leakState",
                        reader
                    )

                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    lastUpdateLeakState = nullableDateAdapter.fromJson(reader)

                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    serviceStatus = deviceServiceStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceStatus",
                        "serviceStatus",
                        reader
                    )

                    mask = mask and 0xFFFFFEFF.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE01 is the mask with bits 1 through 8 cleared, meaning all eight defaulted
        // parameters were read; JSON holding only key and leakState leaves the mask at 0xFFFFFFBF
        // and takes the reflective branch.
        return if (mask == 0xFFFFFE01.toInt()) {
            WaterLeakSensor(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                connected = connected!!,
                name = name,
                location = location,
                alarmPower = alarmPower,
                lastUpdateAlarmPower = lastUpdateAlarmPower,
                leakState = leakState as WaterLeakState,
                lastUpdateLeakState = lastUpdateLeakState,
                serviceStatus = serviceStatus as DeviceServiceStatus
            )
        } else {
            // The defaults-aware constructor takes the nine fields plus the mask and a marker
            // argument; for each set bit it substitutes that parameter's declared default, so the
            // values passed for unread fields are replaced.
            val localConstructor = this.constructorRef ?:
                    WaterLeakSensor::class.java.getDeclaredConstructor(
                        DeviceKey::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        AlarmPowerType::class.java,
                        Date::class.java,
                        WaterLeakState::class.java,
                        Date::class.java,
                        DeviceServiceStatus::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Stored so later calls skip the reflective lookup; the field is volatile,
                        // so other threads see the stored reference.
                        this.constructorRef = it
                    }
            // key is checked here as well because this path also requires it; a missing key throws
            // missingProperty.
            return localConstructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                connected,
                name,
                location,
                alarmPower,
                lastUpdateAlarmPower,
                leakState,
                lastUpdateLeakState,
                serviceStatus,
                mask,
                null
            )
        }
    }
    @Volatile
    private var constructorRef: Constructor<WaterLeakSensor>? = null
    /**
     * A null value throws, so callers who need nullable output must wrap this adapter with
     * nullSafe(); keys are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: WaterLeakSensor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value_.key)
        writer.name("connected")
        booleanAdapter.toJson(writer, value_.connected)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("alarmPower")
        nullableAlarmPowerTypeAdapter.toJson(writer, value_.alarmPower)
        writer.name("lastUpdateAlarmPower")
        nullableDateAdapter.toJson(writer, value_.lastUpdateAlarmPower)
        writer.name("leakState")
        waterLeakStateAdapter.toJson(writer, value_.leakState)
        writer.name("lastUpdateLeakState")
        nullableDateAdapter.toJson(writer, value_.lastUpdateLeakState)
        writer.name("serviceStatus")
        deviceServiceStatusAdapter.toJson(writer, value_.serviceStatus)
        writer.endObject()
    }
}
