/*
 * Operator values for a home; each JSON name equals its constant name.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.Json

enum class HomeUserOperator {
    @Json(name = "OFR")
    OFR,
    @Json(name = "OCA")
    OCA,
    @Json(name = "ORE")
    ORE
}
