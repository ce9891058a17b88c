/*
 * The kinds a DorbevioUserConfig can have; SCENARIO is its default.
 */
package com.orange.smartlife.client.dorbevio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DorbevioType {
    SCENARIO,
    ROUTINE,
    DEVICE_AUTOMATION,
}
