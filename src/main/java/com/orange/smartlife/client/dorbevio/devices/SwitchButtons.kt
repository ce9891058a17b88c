/*
 * A device ID paired with its button event configuration, read and written as JSON.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchButtons(
    val deviceId: String,
    val buttonEvents: SwitchButtonEvents
)
