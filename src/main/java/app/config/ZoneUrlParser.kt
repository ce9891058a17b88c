package app.config

import app.home.addHomeUserAdapter
import com.orange.smartlife.client.home.HomeUserOperator
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.defaultMoshiBuilder
import logging.Logger2

/**
 * Reads the remote config's JSON values: its Moshi knows the home user operators, and a map of
 * URLs by operator ("zone") parses to an empty map when the value is not one.
 */
object ZoneUrlParser {
    val moshi: Moshi = defaultMoshiBuilder().addHomeUserAdapter().build()

    private val zoneUrls = moshi.adapter<Map<HomeUserOperator, String>>(
        Types.newParameterizedType(Map::class.java, HomeUserOperator::class.java, String::class.java)
    )

    fun parseZoneUrls(value: String): Map<HomeUserOperator, String> =
        try {
            zoneUrls.fromJson(value) ?: emptyMap()
        } catch (e: Exception) {
            Logger2.error(e, "Parsing zone urls exception: $value")
            emptyMap()
        }
}
