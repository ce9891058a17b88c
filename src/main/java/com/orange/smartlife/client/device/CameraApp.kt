/*
 * Lists camera app kinds, which Moshi reads by constant name.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CameraApp {
    DLINK,
    BOSCH,
    DLINK_LITE,
    LOGITECH_CIRCLE,
    DORDATIX
}
