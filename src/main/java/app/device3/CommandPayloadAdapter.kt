/*
 * Serializes command payloads with Moshi and does not deserialize them. toJson checks the runtime
 * type against five known payload classes. It hands the value to the adapter Moshi supplies for
 * that concrete class, so each payload is written with its own fields. A null value, or any other
 * CommandPayload, is written as JSON null.
 */
package app.device3

import com.orange.smartlife.client.device.SetColorBrightnessCommandPayload
import com.orange.smartlife.client.device.SetColorCommandPayload
import com.orange.smartlife.client.device.SetLevelCommandPayload
import com.orange.smartlife.client.device.SetTemperatureCommandPayload
import com.orange.smartlife.client.device.SetThermostatModeCommandPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class CommandPayloadAdapter(private val moshi: Moshi) : JsonAdapter<CommandPayload?>() {
    // Reading payloads is not supported; always yields null.
    override fun fromJson(reader: JsonReader): CommandPayload? {
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CommandPayload?) {
        // Branches are tested in order and the first matching class wins, and a payload class
        // without a branch here is sent as null.
        when (value) {
            is SetColorCommandPayload -> moshi.adapter(SetColorCommandPayload::class.java).toJson(
                writer,
                value
            )
            is SetLevelCommandPayload -> moshi.adapter(SetLevelCommandPayload::class.java).toJson(
                writer,
                value
            )
            is SetColorBrightnessCommandPayload -> moshi.adapter(SetColorBrightnessCommandPayload::class.java)
                .toJson(
                    writer,
                    value
                )
            is SetTemperatureCommandPayload -> moshi.adapter(SetTemperatureCommandPayload::class.java)
                .toJson(
                    writer,
                    value
                )
            is SetThermostatModeCommandPayload -> moshi.adapter(SetThermostatModeCommandPayload::class.java)
                .toJson(
                    writer,
                    value
                )
            else -> writer.nullValue()
        }
    }
}
