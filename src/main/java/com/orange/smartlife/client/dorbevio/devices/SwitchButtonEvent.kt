/*
 * Records which button produced which event, for Moshi JSON conversion.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchButtonEvent(
    val buttonId: Int,
    val eventId: String
) {
  companion object
}
