/*
 * Wraps one ConnectorCommandType under the JSON key commandType.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectorCommand(
    val commandType: ConnectorCommandType,
)
