package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

/**
 * Finalize device installation parameters
 */
@JsonClass(generateAdapter = true)
data class FinalizeDeviceInstallationParams(
        val key: FinalizeDeviceInstallationParamsKey,
        val name: String,
        val location: String,
        val usage: String?,
        val type: String?
)
