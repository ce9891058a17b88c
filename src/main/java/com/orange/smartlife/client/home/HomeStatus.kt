/*
 * Home activation states, whose JSON names match the constant names exactly.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.Json

enum class HomeStatus {
    @Json(name = "PENDING")
    PENDING,
    @Json(name = "ACTIVATED")
    ACTIVATED,
    @Json(name = "SUSPENDED")
    SUSPENDED
}
