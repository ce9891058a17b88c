package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

/**
 * Object required to parse error code received from failed camera cloud recording activation
 * API call.
 */
@JsonClass(generateAdapter = true)
data class CameraCloudRecordingActivationApiError(
    var code : Int?,
    var error: String = ""
)
