/*
 * Converts DorbevioUserConfig to and from a JSON object, using one Moshi adapter for each field
 * type. fromJson matches each name against the options table and stores the value in a local. A
 * null value in a required field throws at once, and a required field that is missing throws once
 * the object has closed. Reading any of the five defaulted fields clears its bit in mask0. If all
 * five were read, the primary constructor is called. Otherwise Kotlin's synthetic default-argument
 * constructor is found by reflection, cached in constructorRef, and given the mask so unread
 * fields take their declared defaults. toJson writes every field in a fixed order.
 */
package com.orange.smartlife.client.dorbevio

import app.dorbevio.events.TypedBlock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import scheduling.BaseBlock
import action.blocks.BaseActionBlock
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Reads and writes DorbevioUserConfig field by field. Parameters that have defaults are tracked in
 * a bit mask, so that an absent field keeps its constructor default instead of becoming null.
 */
class DorbevioUserConfigJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DorbevioUserConfig>() {
    @Volatile
    private var constructorRef: Constructor<DorbevioUserConfig>? = null

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; moving a name without moving its branch sends values to the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "instanceNumber", "modificationDate", "deploymentStatus", "dorbevioType",
            "dorbevioName", "dorbevioUserName", "events", "conditions", "actions",
            "activated")

    /**
     * Shared by id, dorbevioName and dorbevioUserName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "instanceNumber")

    /**
     * This adapter and the conditions adapter are the only reads that keep a JSON null; every
     * other field throws unexpectedNull on null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "modificationDate")

    private val deploymentStatusAdapter: JsonAdapter<DorbevioUserConfig.DeploymentStatus>
            = moshi.adapter<DorbevioUserConfig.DeploymentStatus>(DorbevioUserConfig.DeploymentStatus::class.java,
            emptySet(), "deploymentStatus")

    private val dorbevioTypeAdapter: JsonAdapter<DorbevioType> = moshi.adapter<DorbevioType>(DorbevioType::class.java,
            emptySet(), "dorbevioType")

    /**
     * The parameterized List types let Moshi resolve an element adapter for TypedBlock, BaseBlock
     * and BaseActionBlock respectively.
     */
    private val listOfEventBlockAdapter: JsonAdapter<List<TypedBlock>>
            = moshi.adapter<List<TypedBlock>>(Types.newParameterizedType(List::class.java,
            TypedBlock::class.java), emptySet(), "events")

    private val nullableListOfConditionBlockAdapter: JsonAdapter<List<BaseBlock>?>
            = moshi.adapter<List<BaseBlock>?>(Types.newParameterizedType(List::class.java,
            BaseBlock::class.java), emptySet(), "conditions")

    private val listOfActionBlockAdapter: JsonAdapter<List<BaseActionBlock>>
            = moshi.adapter<List<BaseActionBlock>>(Types.newParameterizedType(List::class.java,
            BaseActionBlock::class.java), emptySet(), "actions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "activated")

    override fun fromJson(reader: JsonReader): DorbevioUserConfig {
        reader.beginObject()
        // Each bit stays set while the matching defaulted parameter has not been read.
        var mask0 = -1
        // Locals start null so a missing required field can be detected after the loop; for the
        // defaulted fields, mask0 decides instead.
        var id: String? = null
        var instanceNumber: Int? = null
        var modificationDate: Date? = null
        var deploymentStatus: DorbevioUserConfig.DeploymentStatus? = null
        var dorbevioType: DorbevioType? = null
        var dorbevioName: String? = null
        var dorbevioUserName: String? = null
        var events: List<TypedBlock>? = null
        var conditions: List<BaseBlock>? = null
        var actions: List<BaseActionBlock>? = null
        // Starts as false rather than null because the synthetic constructor takes a primitive
        // boolean here; while bit 0x400 is still set, the constructor ignores this placeholder and
        // uses the declared default.
        var activated: Boolean? = false
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value and its mask bit is already cleared, so
            // the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here, while an absent id is caught only
                // after the loop by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> instanceNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "instanceNumber", "instanceNumber", reader)
                2 -> {
                    // A JSON null still counts as read: the bit is cleared, and null replaces the
                    // default rather than the default being used.
                    modificationDate = nullableDateAdapter.fromJson(reader)
                    // 0x4 is bit 2, matching modificationDate's index among the constructor
                    // parameters; each bit is 1 shifted by the parameter index, so dorbevioType is
                    // 0x10 (4), events 0x80 (7), conditions 0x100 (8), activated 0x400 (10).
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> deploymentStatus = deploymentStatusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deploymentStatus", "deploymentStatus",
                                reader)
                4 -> {
                    dorbevioType = dorbevioTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dorbevioType", "dorbevioType", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> dorbevioName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "dorbevioName", "dorbevioName", reader)
                6 -> dorbevioUserName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dorbevioUserName", "dorbevioUserName", reader)
                7 -> {
                    events = listOfEventBlockAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("events", "events", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // Like modificationDate, null is accepted and still clears bit 8.
                    conditions = nullableListOfConditionBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> actions = listOfActionBlockAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actions", "actions", reader)
                10 -> {
                    activated = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                    "activated", "activated", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The five defaulted bits add up to 0x4+0x10+0x80+0x100+0x400 = 0x594, and -1 with them
        // cleared is 0xfffffa6b, so equality means every defaulted field was present. If only
        // conditions is absent, the mask is 0xfffffb6b and the reflective path below runs.
        if (mask0 == 0xfffffa6b.toInt()) {
            // All parameters with defaults were read, so the constructor can be called directly.
            return DorbevioUserConfig(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    instanceNumber = instanceNumber ?: throw Util.missingProperty("instanceNumber",
                            "instanceNumber", reader),
                    modificationDate = modificationDate,
                    deploymentStatus = deploymentStatus ?:
                            throw Util.missingProperty("deploymentStatus", "deploymentStatus",
                                    reader),
                    dorbevioType = dorbevioType as DorbevioType,
                    dorbevioName = dorbevioName ?: throw Util.missingProperty("dorbevioName",
                            "dorbevioName", reader),
                    dorbevioUserName = dorbevioUserName ?:
                            throw Util.missingProperty("dorbevioUserName", "dorbevioUserName",
                                    reader),
                    events = events as List<TypedBlock>,
                    conditions = conditions,
                    actions = actions ?: throw Util.missingProperty("actions", "actions", reader),
                    activated = activated as Boolean
            )
        }
        // Some defaults are needed: use the synthetic constructor that takes the mask.
        val localConstructor: Constructor<DorbevioUserConfig> = this.constructorRef
                ?: DorbevioUserConfig::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Date::class.java,
                        DorbevioUserConfig.DeploymentStatus::class.java, DorbevioType::class.java,
                        String::class.java, String::class.java, List::class.java, List::class.java,
                        List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the declared parameter order and are followed by mask0 and null for the
        // DefaultConstructorMarker slot. An unread defaulted argument is passed as null, or false
        // for activated, and is replaced by the constructor. Required fields still throw
        // missingProperty here, and an exception raised inside the constructor reaches the caller
        // wrapped in InvocationTargetException by newInstance.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                instanceNumber ?: throw Util.missingProperty("instanceNumber", "instanceNumber",
                        reader),
                modificationDate,
                deploymentStatus ?: throw Util.missingProperty("deploymentStatus",
                        "deploymentStatus", reader),
                dorbevioType,
                dorbevioName ?: throw Util.missingProperty("dorbevioName", "dorbevioName", reader),
                dorbevioUserName ?: throw Util.missingProperty("dorbevioUserName",
                        "dorbevioUserName", reader),
                events,
                conditions,
                actions ?: throw Util.missingProperty("actions", "actions", reader),
                activated,
                mask0,
                null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DorbevioUserConfig?) {
        // Null is rejected here, so writing a null value needs the adapter wrapped with
        // nullSafe(), which handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven names are written in options order. A null modificationDate or conditions is
        // passed to its adapter, and whether that name stays in the output then depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("instanceNumber")
        intAdapter.toJson(writer, value_.instanceNumber)
        writer.name("modificationDate")
        nullableDateAdapter.toJson(writer, value_.modificationDate)
        writer.name("deploymentStatus")
        deploymentStatusAdapter.toJson(writer, value_.deploymentStatus)
        writer.name("dorbevioType")
        dorbevioTypeAdapter.toJson(writer, value_.dorbevioType)
        writer.name("dorbevioName")
        stringAdapter.toJson(writer, value_.dorbevioName)
        writer.name("dorbevioUserName")
        stringAdapter.toJson(writer, value_.dorbevioUserName)
        writer.name("events")
        listOfEventBlockAdapter.toJson(writer, value_.events)
        writer.name("conditions")
        nullableListOfConditionBlockAdapter.toJson(writer, value_.conditions)
        writer.name("actions")
        listOfActionBlockAdapter.toJson(writer, value_.actions)
        writer.name("activated")
        booleanAdapter.toJson(writer, value_.activated)
        writer.endObject()
    }

    /**
     * The capacity 40 is the exact length of "GeneratedJsonAdapter(DorbevioUserConfig)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DorbevioUserConfig")
                .append(')')
    }
}
