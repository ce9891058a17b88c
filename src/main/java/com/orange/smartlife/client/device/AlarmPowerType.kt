package com.orange.smartlife.client.device

import pg.b_2

/**
 * Each constant carries its own lowercase name string, "low" and "good".
 */
enum class AlarmPowerType {
    @b_2(name = "low")
    LOW,
    @b_2(name = "good")
    GOOD
}
