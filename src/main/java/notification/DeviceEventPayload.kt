package notification

import app.device3.DeviceItem
import com.orange.smartlife.client.notification.DeviceCreatedExtra

/**
 * Payload of a NEW_DEVICE app event: the new device and, from a push, its creation extra.
 */
data class DeviceEventPayload(val device: DeviceItem, val extra: DeviceCreatedExtra?)
