package com.orange.smartlife.client.connectorplatform

/**
 * Constant names match their annotation names exactly; keep both in step when renaming.
 */
enum class ConnectorStatus {
    @pg.b_2(name = "OK") OK,

    @pg.b_2(name = "ALL_DEVICES_NOT_AVAILABLE") ALL_DEVICES_NOT_AVAILABLE,
}
