/*
 * Decodes a JSON array of devices one element at a time, so a bad element is left out instead of
 * failing the whole list; encoding writes nothing.
 */
package app.device3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceListAdapter(moshi: Moshi): JsonAdapter<DeviceList>() {
    private val deviceAdapter: JsonAdapter<DeviceItem?> = moshi.adapter(DeviceItem::class.java)

    override fun fromJson(reader: JsonReader): DeviceList {
        return DeviceList(ArrayList<DeviceItem>().apply {
            reader.beginArray()
            while (reader.hasNext()) {
                // The element is parsed from a peeked copy, which leaves the main reader where it
                // was. skipValue then always moves the main reader past exactly one element,
                // whether parsing succeeded, threw or gave null.
                val peeked = reader.peekJson()
                try {
                    // A null result, such as an unregistered type label mapped to the default, is
                    // not added.
                    deviceAdapter.fromJson(peeked)?.let { add(it) }
                } catch (e: JsonDataException) {
                    // entries that can't be parsed are left out
                } finally {
                    peeked.close()
                }
                reader.skipValue()
            }
            reader.endArray()
        })
    }

    override fun toJson(writer: JsonWriter, value: DeviceList?) {
        // writing is not supported
    }
}
