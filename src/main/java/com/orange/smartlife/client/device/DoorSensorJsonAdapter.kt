/*
 * Converts DoorSensor objects to and from JSON objects with Moshi. Each member is handled by a
 * sub-adapter fetched once from the Moshi instance passed in. fromJson matches member names by
 * index against the options table and keeps parsed values in locals. It records in a bitmask which
 * optional members appeared, then builds the sensor either through the plain constructor or
 * through a cached reflective constructor that fills in defaults. toJson writes all eleven members
 * in one fixed order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DoorSensorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DoorSensor>() {
    /**
     * Index order here is what the when branches in fromJson rely on: selectName returns 0 for key
     * through 10 for serviceStatus, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "connected", "name", "location", "usage",
            "alarmDoor", "lastUpdateAlarmDoor", "alarmPower", "lastUpdateAlarmPower",
            "notificationEnabled", "serviceStatus")

    private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter<DeviceKey>(DeviceKey::class.java,
            emptySet(), "key")

    /**
     * Used for the non-null connected flag, whereas nullableBooleanAdapter is built from the boxed
     * type so notificationEnabled can hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "connected")

    /**
     * Shared by name, location and usage.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val nullableAlarmDoorTypeAdapter: JsonAdapter<AlarmDoorType?> = moshi.adapter<AlarmDoorType?>(AlarmDoorType::class.java,
            emptySet(), "alarmDoor")

    /**
     * Shared by both timestamps, lastUpdateAlarmDoor and lastUpdateAlarmPower.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "lastUpdateAlarmDoor")

    private val nullableAlarmPowerTypeAdapter: JsonAdapter<AlarmPowerType?> = moshi.adapter<AlarmPowerType?>(AlarmPowerType::class.java,
            emptySet(), "alarmPower")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "notificationEnabled")

    private val deviceServiceStatusAdapter: JsonAdapter<DeviceServiceStatus> = moshi.adapter<DeviceServiceStatus>(
            DeviceServiceStatus::class.java, emptySet(), "serviceStatus")

    /**
     * Filled on the first fromJson call that lacks any optional member, so later calls skip the
     * reflective lookup; volatile makes a reference stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<DoorSensor>? = null

    override fun fromJson(reader: JsonReader): DoorSensor {
        var key: DeviceKey? = null

        // False is only a placeholder: when connected is absent its mask bit stays set and the
        // constructor uses its own default instead.
        var connected: Boolean = false
        var name: String? = null
        var location: String? = null
        var usage: String? = null
        var alarmDoor: AlarmDoorType? = null
        var lastUpdateAlarmDoor: Date? = null
        var alarmPower: AlarmPowerType? = null
        var lastUpdateAlarmPower: Date? = null
        var notificationEnabled: Boolean? = null
        var serviceStatus: DeviceServiceStatus? = null
        // Starts with every bit set, and each optional member read clears its bit, from 0x2 for
        // connected up to 0x400 for serviceStatus, so a bit still set means the constructor should
        // use that parameter's default; bit 0x1 for key is never cleared because key has no
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for key fails here, while an absent key fails after
                    // the loop with missingProperty.
                    key = deviceKeyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)
                }
                1 -> {
                    connected = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("connected", "connected", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // Nullable members accept JSON null and still clear their bit, so an explicit
                    // null replaces the default while a missing member keeps it.
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    usage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    alarmDoor = nullableAlarmDoorTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lastUpdateAlarmDoor = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    alarmPower = nullableAlarmPowerTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    lastUpdateAlarmPower = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    notificationEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // serviceStatus may be absent, which leaves its bit set for the default, but
                    // an explicit null is rejected.
                    serviceStatus = deviceServiceStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("serviceStatus", "serviceStatus", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown members are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when all ten optional members arrive, -1 with bits 0x2 to 0x400 cleared is
        // 0xfffff801 and the plain constructor runs; if usage is missing, bit 0x10 stays set,
        // giving 0xfffff811, and the reflective path is taken.
        if (mask0 == 0xfffff801.toInt()) {
            // All parameters with reflection default values are present.
            return DoorSensor(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                isConnected = connected,
                name = name,
                location = location,
                usage = usage,
                alarmDoor = alarmDoor,
                lastUpdateAlarmDoor = lastUpdateAlarmDoor,
                alarmPower = alarmPower,
                lastUpdateAlarmPower = lastUpdateAlarmPower,
                notificationEnabled = notificationEnabled,
                serviceStatus = serviceStatus as DeviceServiceStatus
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DoorSensor> = this.constructorRef ?:
            DoorSensor::class.java.getDeclaredConstructor(
                    DeviceKey::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, AlarmDoorType::class.java,
                    Date::class.java, AlarmPowerType::class.java, Date::class.java,
                    Boolean::class.javaObjectType, DeviceServiceStatus::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Argument order must match the parameter types given to getDeclaredConstructor; mask0
            // says which parameters take defaults and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                connected,
                name,
                location,
                usage,
                alarmDoor,
                lastUpdateAlarmDoor,
                alarmPower,
                lastUpdateAlarmPower,
                notificationEnabled,
                serviceStatus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DoorSensor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // JSON name key is written from the deviceKey property and connected from isConnected,
        // matching the mapping in fromJson; null fields go through the nullable adapters, and
        // whether they appear as null depends on the writer's serializeNulls setting.
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value_.deviceKey)

        writer.name("connected")
        booleanAdapter.toJson(writer, value_.isConnected)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)

        writer.name("usage")
        nullableStringAdapter.toJson(writer, value_.usage)

        writer.name("alarmDoor")
        nullableAlarmDoorTypeAdapter.toJson(writer, value_.alarmDoor)

        writer.name("lastUpdateAlarmDoor")
        nullableDateAdapter.toJson(writer, value_.lastUpdateAlarmDoor)

        writer.name("alarmPower")
        nullableAlarmPowerTypeAdapter.toJson(writer, value_.alarmPower)

        writer.name("lastUpdateAlarmPower")
        nullableDateAdapter.toJson(writer, value_.lastUpdateAlarmPower)

        writer.name("notificationEnabled")
        nullableBooleanAdapter.toJson(writer, value_.notificationEnabled)

        writer.name("serviceStatus")
        deviceServiceStatusAdapter.toJson(writer, value_.serviceStatus)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 is the length of GeneratedJsonAdapter(DoorSensor): 21 + 10 + 1.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("DoorSensor").append(')')
        }
    }
}
