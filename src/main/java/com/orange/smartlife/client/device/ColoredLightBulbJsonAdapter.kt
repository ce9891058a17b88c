/*
 * Converts between JSON objects and ColoredLightBulb values with Moshi. Each JSON name is matched
 * by its position in one options table, decoded through an adapter taken once from the Moshi
 * instance, and held in a local until the object ends. fromJson records in a bit mask which
 * defaultable properties were seen. When all were seen it calls the primary constructor; otherwise
 * it calls a defaults constructor found by reflection and cached in a volatile field shared across
 * calls. toJson writes the same eighteen names in table order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.collections.emptySet

class ColoredLightBulbJsonAdapter(moshi: Moshi) : JsonAdapter<ColoredLightBulb>() {
    /**
     * Defaults constructor, looked up the first time it is needed. Volatile so a value stored by
     * one thread is seen by others; a race at worst repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ColoredLightBulb>? = null

    /**
     * A name's position here is the index selectName returns and the case number in fromJson, so
     * reordering entries means renumbering those cases and their mask bits. The JSON names "name"
     * and "location" feed installationPin and installationCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key", "connected", "name", "location", "serviceStatus",
        "usage", "switchState", "lastUpdateSwitchState", "dimmerLevel",
        "lastUpdateDimmerLevel", "dimmerColorLevel", "lastUpdateDimmerColorLevel",
        "hue", "saturation","currentMode", "temperature",
        "lastUpdateHS",
        "capabilities"
    )

    /**
     * The third argument is only the property name Moshi uses in error messages; an adapter shared
     * by several properties carries the first one's name.
     */
    private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(DeviceKey::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,emptySet(),"connected")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,emptySet(),"name")
    private val deviceServiceStatusAdapter: JsonAdapter<DeviceServiceStatus> = moshi.adapter(DeviceServiceStatus::class.java,emptySet(),"serviceStatus")
    private val switchableStateAdapter: JsonAdapter<SwitchableState> = moshi.adapter(SwitchableState::class.java,emptySet(),"switchState")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,emptySet(),"lastUpdateSwitchState")
    /**
     * javaObjectType asks for the boxed Integer adapter so a JSON null can decode to null; this
     * one adapter serves dimmerLevel, dimmerColorLevel, hue, saturation and temperature.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,emptySet(),"dimmerLevel")
    private val coloredLightBulbModeAdapter: JsonAdapter<ColoredLightBulbMode> = moshi.adapter(ColoredLightBulbMode::class.java,emptySet(),"currentMode")
    /**
     * Built from a parameterized List<LightBulbCapability> type so each element is decoded as a
     * capability.
     */
    private val nullableListOfLightBulbCapabilityAdapter: JsonAdapter<List<LightBulbCapability>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LightBulbCapability::class.java),emptySet(),"capabilities")

    /**
     * Reads one JSON object and skips unknown names. An explicit null for key, connected,
     * serviceStatus, switchState or currentMode throws, and a missing key throws once the object
     * has ended.
     */
    override fun fromJson(reader: JsonReader): ColoredLightBulb {
        var key: DeviceKey? = null
        // Starts as false rather than null; only its mask bit, not this value, decides whether the
        // constructor applies its own default.
        var isConnected: Boolean? = false
        var installationPin: String? = null
        var installationCode: String? = null
        var serviceStatus: DeviceServiceStatus? = null
        var usage: String? = null
        var switchState: SwitchableState? = null
        var lastUpdateSwitchState: Date? = null
        var dimmerLevel: Int? = null
        var lastUpdateDimmerLevel: Date? = null
        var dimmerColorLevel:Int? = null
        var lastUpdateDimmerColorLevel: Date? = null
        var hue:Int? = null
        var saturation:Int? = null
        var currentMode:ColoredLightBulbMode? = null
        var temperature:Int? = null
        var lastUpdateHS: Date? = null
        var capabilities: List<LightBulbCapability>? = null
        // A cleared bit marks a property that was read; a set bit makes the constructor use its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the options index, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // Bit 0 is never cleared, because key has no default; its presence is checked
                // after the loop instead.
                0 -> {
                    // key
                    key = deviceKeyAdapter.fromJson(
                        reader
                    )
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                1 -> {
                    // connected
                    isConnected = booleanAdapter.fromJson(reader)

                    if (isConnected == null) {
                        throw Util.unexpectedNull(
                            "connected",
                            "connected", reader
                        )
                    }
                    // Bit n belongs to options index n, so connected at index 1 clears 0x2.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    installationPin = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    installationCode = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // serviceStatus
                    serviceStatus = deviceServiceStatusAdapter.fromJson(reader)
                    if (serviceStatus == null) {
                        throw Util.unexpectedNull(
                            "serviceStatus",
                            "serviceStatus", reader
                        )
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    usage = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // switchState
                    switchState = switchableStateAdapter.fromJson(reader)
                    if (switchState == null) {
                        throw Util.unexpectedNull(
                            "switchState",
                            "switchState", reader
                        )
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    lastUpdateSwitchState = nullableDateAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    dimmerLevel = nullableIntAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lastUpdateDimmerLevel = nullableDateAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    dimmerColorLevel = nullableIntAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    lastUpdateDimmerColorLevel = nullableDateAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    hue = nullableIntAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    saturation = nullableIntAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    currentMode = coloredLightBulbModeAdapter.fromJson(reader)
                    if (currentMode == null) {
                        throw Util.unexpectedNull(
                            "currentMode",
                            "currentMode", reader
                        )
                    }
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    temperature = nullableIntAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    lastUpdateHS = nullableDateAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    capabilities = nullableListOfLightBulbCapabilityAdapter.fromJson(reader)
                    // A JSON null here is accepted and still counts as present.
                    mask0 = mask0 and 0x20000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present: the primary constructor is enough
        if (mask0 == 0xfffc0001.toInt()) {
            return ColoredLightBulb(
                key ?: throw Util.missingProperty("key", "key", reader),
                isConnected as Boolean, installationPin, installationCode, serviceStatus as DeviceServiceStatus, usage, switchState as SwitchableState,
                lastUpdateSwitchState, dimmerLevel,
                lastUpdateDimmerLevel, dimmerColorLevel, lastUpdateDimmerColorLevel,
                hue, saturation,  currentMode as ColoredLightBulbMode,
                temperature,
                lastUpdateHS,
                capabilities
            )
        }
        // Otherwise use the synthetic defaults constructor, which takes the mask and a marker argument
        val localConstructor: Constructor<ColoredLightBulb> = this.constructorRef
            ?: ColoredLightBulb::class.java.getDeclaredConstructor(
                DeviceKey::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                DeviceServiceStatus::class.java, String::class.java, SwitchableState::class.java,
                Date::class.java, Int::class.javaObjectType, Date::class.java, Int::class.javaObjectType,
                Date::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                ColoredLightBulbMode::class.java, Int::class.javaObjectType, Date::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: if the JSON holds only key and connected, mask0 is -1 with 0x2 cleared, i.e.
        // 0xfffffffd. Bits 2 to 17 stay set, so the constructor fills in name through capabilities
        // from their defaults. The parameter types in the lookup must match this argument order.
        // The trailing null fills the marker slot.
        return localConstructor.newInstance(
            key ?: throw Util.missingProperty("key", "key", reader),
            isConnected, installationPin, installationCode, serviceStatus, usage, switchState,
            lastUpdateSwitchState, dimmerLevel,
            lastUpdateDimmerLevel, dimmerColorLevel, lastUpdateDimmerColorLevel,
            hue, saturation, currentMode,
            temperature,
            lastUpdateHS,
            capabilities,
            mask0,
            null
        )
    }

    /**
     * Writes every property, passing nulls through the nullable adapters; whether those nulls
     * appear in the output is governed by the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ColoredLightBulb?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names and order mirror the options table, so fromJson reads this output back through the
        // same indices.
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value.deviceKey)
        writer.name("connected")
        booleanAdapter.toJson(writer, value.isConnected)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.installationPin)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.installationCode)
        writer.name("serviceStatus")
        deviceServiceStatusAdapter.toJson(writer, value.serviceStatus)
        writer.name("usage")
        nullableStringAdapter.toJson(writer, value.usage)
        writer.name("switchState")
        switchableStateAdapter.toJson(writer, value.switchState)
        writer.name("lastUpdateSwitchState")
        nullableDateAdapter.toJson(writer, value.lastUpdateSwitchState)
        writer.name("dimmerLevel")
        nullableIntAdapter.toJson(writer, value.dimmerLevel)
        writer.name("lastUpdateDimmerLevel")
        nullableDateAdapter.toJson(writer, value.lastUpdateDimmerLevel)
        writer.name("dimmerColorLevel")
        nullableIntAdapter.toJson(writer, value.dimmerColorLevel)
        writer.name("lastUpdateDimmerColorLevel")
        nullableDateAdapter.toJson(writer, value.lastUpdateDimmerColorLevel)
        writer.name("hue")
        nullableIntAdapter.toJson(writer, value.hue)
        writer.name("saturation")
        nullableIntAdapter.toJson(writer, value.saturation)
        writer.name("currentMode")
        coloredLightBulbModeAdapter.toJson(writer, value.currentMode)
        writer.name("temperature")
        nullableIntAdapter.toJson(writer, value.temperature)
        writer.name("lastUpdateHS")
        nullableDateAdapter.toJson(writer, value.lastUpdateHS)
        writer.name("capabilities")
        nullableListOfLightBulbCapabilityAdapter.toJson(writer, value.capabilities)

        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of "GeneratedJsonAdapter(ColoredLightBulb)": 21 + 16 + 1
        // characters.
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("ColoredLightBulb")
            .append(')')
            .toString()
    }
}
