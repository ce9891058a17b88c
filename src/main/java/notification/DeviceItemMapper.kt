package notification

import app.device3.DeviceItem
import app.device3.addDeviceAdapters
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.notification.InnerPayload
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import json.defaultMoshiBuilder

/**
 * Turns a NEW_DEVICE payload into a not yet installed device of its type. The device is read from
 * its key and type alone, so a type whose model needs more than that gives null.
 */
internal object DeviceItemMapper {
    private val moshi: Moshi by lazy { defaultMoshiBuilder().addDeviceAdapters().build() }

    fun toDeviceItem(payload: InnerPayload.DeviceCreated): DeviceItem? = try {
        moshi.adapter(DeviceItem::class.java).fromJsonValue(mapOf(
            "type" to moshi.adapter(DeviceType::class.java).toJsonValue(payload.type),
            "key" to moshi.adapter(DeviceKey::class.java).toJsonValue(payload.key)
        ))
    } catch (e: JsonDataException) {
        null
    }
}
