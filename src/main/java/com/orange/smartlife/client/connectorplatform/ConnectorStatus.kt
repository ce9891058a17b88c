/*
 * Overall connector status; JSON strings other than these two names fail enum decoding.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.Json

enum class ConnectorStatus {
    @Json(name = "OK") OK,

    @Json(name = "ALL_DEVICES_NOT_AVAILABLE") ALL_DEVICES_NOT_AVAILABLE,
}
