package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

/**
 * List of allowed energy modes.
 */
@JsonClass(generateAdapter = false)
enum class DorbevioDeviceEnergyMode {
    /**
     * Constant names are the JSON strings, so renaming one changes the wire format.
     */
    AUTO,
    AWAY,
    FROST,
    HOME,
}
