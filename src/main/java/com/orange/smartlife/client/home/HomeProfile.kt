/*
 * Home profile values, serialised under JSON names identical to the constant names.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.Json

enum class HomeProfile {
    @Json(name = "FUT")
    FUT,
    @Json(name = "PROD")
    PROD
}
