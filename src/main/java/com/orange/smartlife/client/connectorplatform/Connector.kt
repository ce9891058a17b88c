/*
 * Wraps a single ConnectorType under the JSON key type.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Connector(
    val type: ConnectorType
)
