/*
 * Reads and writes Thermostat objects as seven-field JSON objects, delegating each field value to
 * an adapter obtained from the Moshi instance passed in. fromJson collects the fields into locals
 * and uses a bit mask to track which defaulted constructor parameters were present. It then builds
 * the object either with a direct constructor call or through a cached reflective constructor that
 * applies defaults for the absent ones. The location field is not a constructor argument and is
 * assigned to installationCode afterwards. toJson writes all seven fields in a fixed order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [Thermostat].
 */
class ThermostatJsonAdapter(moshi: Moshi) : JsonAdapter<Thermostat>() {

    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this order; reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key", "connected", "name", "energyMode", "energyTargetTemperature", "energyCurrentTemperature", "location"
    )

    private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(DeviceKey::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "connected")
    /**
     * Shared by the name and location fields; it returns null for a JSON null rather than
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val energyModeAdapter: JsonAdapter<EnergyMode> = moshi.adapter(EnergyMode::class.java, emptySet(), "energyMode")
    /**
     * The boxed Double type lets JSON null through; this adapter is shared by both temperature
     * fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "energyTargetTemperature")

    /**
     * Caches the reflective constructor after its first lookup; volatile so other threads see the
     * cached value, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Thermostat>? = null

    override fun fromJson(reader: JsonReader): Thermostat {
        reader.beginObject()
        var key: DeviceKey? = null
        var connected: Boolean = false
        var name: String? = null
        var energyMode: EnergyMode? = null
        var energyTargetTemperature: Double? = null
        var energyCurrentTemperature: Double? = null
        var location: String? = null
        var locationDefined = false
        // Bits are cleared for properties with constructor defaults that were read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // key, connected and energyMode throw on an explicit JSON null, but a missing key
                // or energyMode is only detected after the loop.
                0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> {
                    connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connected", "connected", reader)
                    // Bit 1 is connected's constructor position; clearing it tells the
                    // default-applying constructor to use the value read instead of the default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> energyMode = energyModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("energyMode", "energyMode", reader)
                4 -> {
                    energyTargetTemperature = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    energyCurrentTemperature = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                // locationDefined separates an explicit null from an absent field, because both
                // leave location null.
                6 -> { location = nullableStringAdapter.fromJson(reader); locationDefined = true }
            }
        }
        reader.endObject()

        val instance: Thermostat
        // This branch is taken only when connected and both temperatures were read, giving mask0 =
        // ~0x32. If the JSON held only key, energyMode and connected, mask0 = ~0x2, bits 0x10 and
        // 0x20 stay set, and the else branch applies Thermostat's defaults to both temperatures.
        if (mask0 == (0x2 or 0x10 or 0x20).inv()) {
            instance = Thermostat(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                connected = connected,
                name = name,
                energyMode = energyMode ?: throw Util.missingProperty("energyMode", "energyMode", reader),
                energyTargetTemperature = energyTargetTemperature,
                energyCurrentTemperature = energyCurrentTemperature,
            )
        } else {
            // The looked-up constructor takes the six parameters plus the int mask and a marker;
            // when connected was not read, it is passed as false but ignored because its bit is
            // still set.
            val localConstructor: Constructor<Thermostat> = this.constructorRef
                ?: Thermostat::class.java.getDeclaredConstructor(
                    DeviceKey::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    EnergyMode::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            instance = localConstructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                connected,
                name,
                energyMode ?: throw Util.missingProperty("energyMode", "energyMode", reader),
                energyTargetTemperature,
                energyCurrentTemperature,
                mask0,
                null
            )
        }
        // When location was absent, the value installationCode received during construction is
        // kept.
        instance.installationCode = if (locationDefined) location else instance.installationCode
        return instance
    }

    override fun toJson(writer: JsonWriter, value: Thermostat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key"); deviceKeyAdapter.toJson(writer, value.deviceKey)
        writer.name("connected"); booleanAdapter.toJson(writer, value.isConnected)
        writer.name("name"); nullableStringAdapter.toJson(writer, value.installationPin)
        writer.name("energyMode"); energyModeAdapter.toJson(writer, value.energyMode)
        writer.name("energyTargetTemperature"); nullableDoubleAdapter.toJson(writer, value.energyTargetTemperature)
        writer.name("energyCurrentTemperature"); nullableDoubleAdapter.toJson(writer, value.energyCurrentTemperature)
        writer.name("location"); nullableStringAdapter.toJson(writer, value.installationCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Thermostat)"
}
