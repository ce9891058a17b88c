/*
 * Connector status with expected and available device counts; all three fields are required in
 * JSON.
 */
package com.orange.smartlife.client.connectorplatform

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class ConnectorState(
    val status: com.orange.smartlife.client.connectorplatform.ConnectorStatus,
    val numberOfExpectedDevices: Int,
    val numberOfAvailableDevices: Int
)
