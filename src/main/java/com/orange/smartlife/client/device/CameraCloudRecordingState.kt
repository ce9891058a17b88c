/*
 * Holds the cloud recording enabled flag; JSON without it yields false.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraCloudRecordingState(
    val enabled: Boolean = false,
)
