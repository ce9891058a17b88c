/*
 * Its one constant is written in JSON as enableCloudRecordingForAllCameras.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.Json

enum class ConnectorCommandType {
    @Json(name = "enableCloudRecordingForAllCameras")
    ENABLE_CLOUD_RECORDING_FOR_ALL_CAMERAS,
}
