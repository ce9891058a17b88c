package com.orange.smartlife.client.device

import pg.b_2

/**
 * Each constant carries its own lowercase name string, "open" and "close".
 */
enum class AlarmDoorType {
    @b_2(name = "open")
    OPEN,
    @b_2(name = "close")
    CLOSE
}
