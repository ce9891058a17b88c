/*
 * Converts Smartplug objects to and from JSON with Moshi, handing each field's value to a per-type
 * adapter obtained from the supplied Moshi instance. Reading matches each name against a fixed
 * option list and keeps the values in locals. It also records in a bit mask which constructor
 * parameters that have defaults were present. It then builds the Smartplug either directly, when
 * all of them were present, or through a reflected defaults constructor that is looked up once and
 * cached. Writing emits the same eighteen names in a fixed order, with "name" and "location"
 * carrying installationPin and installationCode.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util

/**
 * Creating the adapter fails if the Moshi instance cannot supply an adapter for any of the types
 * looked up below, such as Date or DeviceKey.
 */
class SmartplugJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Smartplug>() {
    /**
     * Order matters: selectName returns the position of the matched name, and both the when
     * branches in fromJson and the mask bits follow these positions; for example "voltage" is
     * index 5, branch 5 and bit 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "connected",
        "name",
        "location",
        "usage",
        "voltage",
        "lastUpdateVoltage",
        "frequency",
        "lastUpdateFrequency",
        "current",
        "lastUpdateCurrent",
        "power",
        "lastUpdatePower",
        "switchState",
        "lastUpdateSwitchState",
        "batteryLevel",
        "lastUpdateBatteryLevel",
        "serviceStatus"
    )

    private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(
        DeviceKey::class.java,
        emptySet(),
        "key"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "connected"
    )

    /**
     * Shared by the name, location and usage fields; the field name passed is that of the first
     * field using it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Shared by voltage, current, power and batteryLevel; nulls pass through as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "voltage"
    )

    /**
     * Shared by all six lastUpdate timestamp fields.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "lastUpdateVoltage"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "frequency"
    )

    private val switchableStateAdapter: JsonAdapter<SwitchableState> = moshi.adapter(
        SwitchableState::class.java,
        emptySet(),
        "switchState"
    )

    private val deviceServiceStatusAdapter: JsonAdapter<DeviceServiceStatus> = moshi.adapter(
        DeviceServiceStatus::class.java,
        emptySet(),
        "serviceStatus"
    )

    @Volatile
    private var constructorRef: Constructor<Smartplug>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Smartplug"})"

    override fun fromJson(reader: JsonReader): Smartplug {
        var key: DeviceKey? = null
        // This false is only a placeholder: if "connected" is absent, bit 1 stays set and the
        // constructor's own default is used instead.
        var connected: Boolean? = false
        var installationPin: String? = null
        var installationCode: String? = null
        var usage: String? = null
        var voltage: Double? = null
        var lastUpdateVoltage: Date? = null
        var frequency: Int? = null
        var lastUpdateFrequency: Date? = null
        var current: Double? = null
        var lastUpdateCurrent: Date? = null
        var power: Double? = null
        var lastUpdatePower: Date? = null
        var state: SwitchableState? = null
        var stateLastUpdate: Date? = null
        var batteryLevel: Double? = null
        var batteryLastUpdate: Date? = null
        var serviceStatus: DeviceServiceStatus? = null
        // A cleared bit marks a constructor parameter read from JSON; the others keep their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the name in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped, so extra JSON fields do not fail
                    // decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                // key has no mask bit because it has no default; an explicit null fails here,
                // while a missing key fails only after the whole object is read.
                0 -> key = deviceKeyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> {
                    connected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("connected", "connected", reader)
                    // Parameter i maps to bit 1 shl i, so connected (parameter 1) clears 0x2; a
                    // repeated name simply overwrites the local and clears the same bit again.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so it replaces the constructor
                    // default with null rather than keeping the default.
                    installationPin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    installationCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    usage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    voltage = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lastUpdateVoltage = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    frequency = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    lastUpdateFrequency = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    current = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    lastUpdateCurrent = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    power = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    lastUpdatePower = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // Unlike the other nullable-looking fields, a null switchState is rejected.
                    state = switchableStateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("switchState", "switchState", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    stateLastUpdate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    batteryLevel = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    batteryLastUpdate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    serviceStatus = deviceServiceStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceStatus", "serviceStatus", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        reader.endObject()
        // Bits 1 to 17 all cleared means every defaulted parameter was read; for example, a full
        // object turns -1 into 0xfffc0001. In that case connected, state and serviceStatus are
        // known to be non-null, so the casts below hold.
        if (mask0 == 0xfffc0001.toInt()) {
            return Smartplug(
                key ?: throw Util.missingProperty(
                    "key",
                    "key",
                    reader
                ),
                connected as Boolean,
                installationPin,
                installationCode,
                usage,
                voltage,
                lastUpdateVoltage,
                frequency,
                lastUpdateFrequency,
                current,
                lastUpdateCurrent,
                power,
                lastUpdatePower,
                state as SwitchableState,
                stateLastUpdate,
                batteryLevel,
                batteryLastUpdate,
                serviceStatus as DeviceServiceStatus
            )
        } else {
            // The parameter types must mirror Smartplug's constructor in order, followed by the
            // Int mask and the marker that select the constructor that fills in defaults.
            val localConstructor: Constructor<Smartplug> = this.constructorRef
                ?: Smartplug::class.java.getDeclaredConstructor(
                    DeviceKey::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Date::class.java,
                    Int::class.javaObjectType,
                    Date::class.java,
                    Double::class.javaObjectType,
                    Date::class.java,
                    Double::class.javaObjectType,
                    Date::class.java,
                    SwitchableState::class.java,
                    Date::class.java,
                    Double::class.javaObjectType,
                    Date::class.java,
                    DeviceServiceStatus::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits tell the constructor to use defaults; for example, with only key and
            // connected present, mask0 is -1 with 0x2 cleared, so parameters 2 to 17 get their
            // defaults.
            return localConstructor.newInstance(
                key ?: throw Util.missingProperty(
                    "key",
                    "key",
                    reader
                ),
                connected,
                installationPin,
                installationCode,
                usage,
                voltage,
                lastUpdateVoltage,
                frequency,
                lastUpdateFrequency,
                current,
                lastUpdateCurrent,
                power,
                lastUpdatePower,
                state,
                stateLastUpdate,
                batteryLevel,
                batteryLastUpdate,
                serviceStatus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Smartplug?) {
        // A null Smartplug is rejected; callers that need nulls must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its value; whether names with null values appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value.deviceKey)
        writer.name("connected")
        booleanAdapter.toJson(writer, value.isConnected)
        writer.name("name")
        // The JSON name "name" holds installationPin and "location" holds installationCode,
        // matching what fromJson reads back.
        nullableStringAdapter.toJson(writer, value.installationPin)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.installationCode)
        writer.name("usage")
        nullableStringAdapter.toJson(writer, value.usage)
        writer.name("voltage")
        nullableDoubleAdapter.toJson(writer, value.voltage)
        writer.name("lastUpdateVoltage")
        nullableDateAdapter.toJson(writer, value.lastUpdateVoltage)
        writer.name("frequency")
        nullableIntAdapter.toJson(writer, value.frequency)
        writer.name("lastUpdateFrequency")
        nullableDateAdapter.toJson(writer, value.lastUpdateFrequency)
        writer.name("current")
        nullableDoubleAdapter.toJson(writer, value.current)
        writer.name("lastUpdateCurrent")
        nullableDateAdapter.toJson(writer, value.lastUpdateCurrent)
        writer.name("power")
        nullableDoubleAdapter.toJson(writer, value.power)
        writer.name("lastUpdatePower")
        nullableDateAdapter.toJson(writer, value.lastUpdatePower)
        writer.name("switchState")
        switchableStateAdapter.toJson(writer, value.state)
        writer.name("lastUpdateSwitchState")
        nullableDateAdapter.toJson(writer, value.lastUpdateSwitchState)
        writer.name("batteryLevel")
        nullableDoubleAdapter.toJson(writer, value.batteryLevel)
        writer.name("lastUpdateBatteryLevel")
        nullableDateAdapter.toJson(writer, value.lastUpdateBatteryLevel)
        writer.name("serviceStatus")
        deviceServiceStatusAdapter.toJson(writer, value.serviceStatus)
        writer.endObject()
    }
}
