/*
 * Reads and writes ThermostatsActionTypeParams as a JSON object with the keys "thermostats",
 * "enterMode" and "leaveMode". Each value goes through an adapter taken from the Moshi instance
 * given to the constructor. fromJson reads the object in a single pass, keeping each value in a
 * nullable local, and builds the result only after endObject, so all three keys must be present
 * and non-null. toJson writes the same three keys in a fixed order, and both mode fields share one
 * enum adapter.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioDeviceEnergyMode
import com.orange.smartlife.client.dorbevio.devices.DorbevioThermostat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ThermostatsActionTypeParams].
 */
class ThermostatsActionTypeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ThermostatsActionTypeParams>() {
    /**
     * The index of each name here is the branch number in fromJson's when (0 thermostats, 1
     * enterMode, 2 leaveMode), so reordering these strings means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thermostats", "enterMode", "leaveMode")

    private val listOfDorbevioThermostatAdapter: JsonAdapter<List<DorbevioThermostat>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DorbevioThermostat::class.java),
            emptySet(),
            "thermostats"
        )

    /**
     * Serves both enterMode and leaveMode, since they have the same type.
     */
    private val dorbevioDeviceEnergyModeAdapter: JsonAdapter<DorbevioDeviceEnergyMode> =
        moshi.adapter(DorbevioDeviceEnergyMode::class.java, emptySet(), "enterMode")

    override fun toString(): String = "GeneratedJsonAdapter(ThermostatsActionTypeParams)"

    override fun fromJson(reader: JsonReader): ThermostatsActionTypeParams {
        var thermostats: List<DorbevioThermostat>? = null
        var enterMode: DorbevioDeviceEnergyMode? = null
        var leaveMode: DorbevioDeviceEnergyMode? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, so an extra key such as {"foo":1} is
            // skipped along with its value instead of failing the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull instead of leaving the local null;
                // if a key repeats, the last value read wins.
                0 -> thermostats = listOfDorbevioThermostatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thermostats", "thermostats", reader)
                1 -> enterMode = dorbevioDeviceEnergyModeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enterMode", "enterMode", reader)
                2 -> leaveMode = dorbevioDeviceEnergyModeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("leaveMode", "leaveMode", reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, so an object without "leaveMode" fails
        // here with missingProperty after the whole object is consumed.
        return ThermostatsActionTypeParams(
            thermostats = thermostats ?: throw Util.missingProperty("thermostats","thermostats",reader),
            enterMode = enterMode ?: throw Util.missingProperty("enterMode","enterMode",reader),
            leaveMode = leaveMode ?: throw Util.missingProperty("leaveMode","leaveMode",reader)
        )
    }

    override fun toJson(writer: JsonWriter, params: ThermostatsActionTypeParams?) {
        // A null value is rejected here, not written as JSON null; callers that need null must
        // wrap this adapter with nullSafe().
        if (params == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("thermostats")
        listOfDorbevioThermostatAdapter.toJson(writer, params.thermostats)

        writer.name("enterMode")
        dorbevioDeviceEnergyModeAdapter.toJson(writer, params.enterMode)

        writer.name("leaveMode")
        dorbevioDeviceEnergyModeAdapter.toJson(writer, params.leaveMode)

        writer.endObject()
    }
}
