package com.orange.smartlife.client.home

import pg.a_2
import pg.d_2

internal class HomeUserOperatorAdapter {
    @a_2
    fun fromJson(userOperator: String?): HomeUserOperator =
        userOperator?.let {
            // valueOf is case-sensitive, so "ofr" or an unknown code falls back to OFR instead of
            // failing.
            try {
                HomeUserOperator.valueOf(it)
            } catch (_: IllegalArgumentException) {
                HomeUserOperator.OFR
            }
        } ?: HomeUserOperator.OFR

    /**
     * Writes the exact constant name, so anything written reads back as the same constant.
     */
    @d_2
    fun toJson(userOperator: HomeUserOperator): String = userOperator.name
}
