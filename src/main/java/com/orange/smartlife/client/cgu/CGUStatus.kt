/*
 * Lists the two CGU states, each read and written under its own constant name.
 */
package com.orange.smartlife.client.cgu

import com.squareup.moshi.Json

enum class CGUStatus {
    @Json(name = "ACCEPTED")
    ACCEPTED,

    @Json(name = "MUST_BE_ACCEPTED")
    MUST_BE_ACCEPTED,
}
