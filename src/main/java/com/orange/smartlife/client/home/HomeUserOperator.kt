package com.orange.smartlife.client.home

import pg.b_2

/**
 * HomeUserOperatorAdapter matches these names exactly and writes them back unchanged.
 */
enum class HomeUserOperator {
    @b_2(name = "OFR")
    OFR,
    @b_2(name = "OCA")
    OCA,
    @b_2(name = "ORE")
    ORE
}
