/*
 * Holds a mutable flag for whether a device's notifications are enabled.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceNotificationProperties(var enabled: Boolean = false)
