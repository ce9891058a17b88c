package app.device3

import com.orange.smartlife.client.device.Gateway
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads a gateway array, dropping elements that fail to parse instead of failing the whole list.
 */
class GatewayListAdapter(moshi: Moshi) : JsonAdapter<GatewayList>() {
    private val gatewayAdapter = moshi.adapter(Gateway::class.java)

    override fun fromJson(reader: JsonReader): GatewayList {
        val gateways = mutableListOf<Gateway>()
        reader.beginArray()
        while (reader.hasNext()) {
            // Read the element through a peeked reader so a bad element can be skipped without breaking the outer read
            reader.peekJson().use { copy ->
                try {
                    // A null element result is dropped, not added.
                    gatewayAdapter.fromJson(copy)?.let { gateways.add(it) }
                } catch (ex: JsonDataException) {
                    // Couldn't parse: ignore it
                }
            }
            // Always advances the outer reader past this element, parsed or not, since only the
            // copy was consumed.
            reader.skipValue()
        }
        reader.endArray()

        return GatewayList(gateways)
    }

    /**
     * Serialising is a no-op: nothing is written.
     */
    override fun toJson(writer: JsonWriter, value: GatewayList?) = Unit
}
