package com.orange.smartlife.client.home

import pg.b_2

/**
 * Home JSON carries this under "profile", and a null there throws.
 */
enum class HomeProfile {
    @b_2(name = "FUT")
    FUT,
    @b_2(name = "PROD")
    PROD
}
