/*
 * Lists the error values, which Moshi matches by constant name because no adapter is generated.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConnectorCommandErrorType {
    CLOUD_ACTIVATION_FAILED,
    MAX_ALLOWED_CAMERAS
}
