/*
 * Pairs a date with a numeric value, serialized through EnergyConsumptionJsonAdapter.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EnergyConsumption(
        val date: Date,
        val value: Double
)
