package com.orange.smartlife.client.home

import pg.b_2

/**
 * Home reads this from "activationStatus" and requires it to be present and non-null.
 */
enum class HomeStatus {
    @b_2(name = "PENDING")
    PENDING,
    @b_2(name = "ACTIVATED")
    ACTIVATED,
    @b_2(name = "SUSPENDED")
    SUSPENDED
}
