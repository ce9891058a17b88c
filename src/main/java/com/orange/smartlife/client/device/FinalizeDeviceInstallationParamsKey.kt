/*
 * Identifies a device by id and group, both required strings.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalizeDeviceInstallationParamsKey(
        val id: String,
        val group: String
)
