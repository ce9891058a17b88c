/*
 * Wraps one ConnectorCommandErrorType under the JSON key error.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectorCommandError(
    val error: ConnectorCommandErrorType
)
