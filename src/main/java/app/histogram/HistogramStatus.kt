/*
 * Either Empty or a Histogram carrying a list of energy consumptions.
 */
package app.histogram

import com.orange.smartlife.client.device.EnergyConsumption

sealed class HistogramStatus {
    object Empty : HistogramStatus()
    data class Histogram(val consumptions : List<EnergyConsumption>) : HistogramStatus()
}
