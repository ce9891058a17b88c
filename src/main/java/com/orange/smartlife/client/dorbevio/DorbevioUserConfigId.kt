/*
 * Holds only a configuration id, which its adapter requires to be non-null.
 */
package com.orange.smartlife.client.dorbevio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbevioUserConfigId (
    val id: String)
