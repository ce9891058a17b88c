/*
 * Two installation states, each read from and written as the JSON string given in its @Json name.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class HomeInstallationStatus {
    @Json(name = "OK")
    OK,

    @Json(name = "ERROR_LIVEBOX_DISCONNECTED")
    ERROR_LIVEBOX_DISCONNECTED
}
