/*
 * Moshi converter that maps operator strings to HomeUserOperator by constant name. It falls back
 * to OFR for null or unrecognised input, so "XYZ" gives OFR, and it writes the constant name back.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class HomeUserOperatorAdapter {
    @FromJson
    fun fromJson(userOperator: String?): HomeUserOperator =
        userOperator?.let {
            try {
                HomeUserOperator.valueOf(it)
            } catch (_: IllegalArgumentException) {
                HomeUserOperator.OFR
            }
        } ?: HomeUserOperator.OFR

    @ToJson
    fun toJson(userOperator: HomeUserOperator): String = userOperator.name
}
