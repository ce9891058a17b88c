/*
 * Holds one integer color temperature that Moshi maps to and from JSON.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulbWhiteState (
    val temperature: Int
)
