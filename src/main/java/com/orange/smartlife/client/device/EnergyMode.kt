/*
 * Seven energy modes, including UNKNOWN, each read from and written to JSON as a string equal to
 * its name.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class EnergyMode() {
    @Json(name = "SCHEDULE")
    SCHEDULE,
    @Json(name = "AWAY")
    AWAY,
    @Json(name = "FROST")
    FROST,
    @Json(name = "MANUAL")
    MANUAL,
    @Json(name = "OFF")
    OFF,
    @Json(name = "MAX")
    MAX,
    @Json(name = "UNKNOWN")
    UNKNOWN,
}
