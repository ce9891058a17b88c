package com.orange.smartlife.client.device

import pg.b_2

/**
 * Each constant carries its own lowercase name string, separate from the Kotlin constant name.
 */
enum class AlarmDetectorType {
    @b_2(name = "on")
    ON,
    @b_2(name = "off")
    OFF
}
