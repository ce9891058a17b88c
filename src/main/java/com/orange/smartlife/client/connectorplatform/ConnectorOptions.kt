/*
 * Optional connector settings; cloudRecording is null when the JSON omits it.
 */
package com.orange.smartlife.client.connectorplatform

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class ConnectorOptions(
    val cloudRecording: Boolean?
)
