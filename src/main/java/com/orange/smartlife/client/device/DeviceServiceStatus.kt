/*
 * Lists a device's installation states, each mapped to a camelCase JSON string.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class DeviceServiceStatus {
    @Json(name = "installed")
    INSTALLED,
    @Json(name = "notInstalledYet")
    NOT_INSTALLED_YET,
    @Json(name = "markedForDeletion")
    MARKED_FOR_DELETION
}
