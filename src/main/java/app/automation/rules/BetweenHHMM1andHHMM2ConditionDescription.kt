/*
 * Timed, indexed condition carrying two titles and two hhmm parameter descriptions, which it turns
 * into a single screen model.
 */
package app.automation.rules

import app.bulb.params.HHMMParamDescription
import app.device.model.DeviceModel
import app.screen.config.BetweenHHMM1andHHMM2ScreenConfig
import app.params.Indexed
import app.screen.model.BetweenHHMM1andHHMM2ScreenModel
import app.screen.model.ScreenModel

data class BetweenHHMM1andHHMM2ConditionDescription(
    override val index:   Int,
    val tunnelTitle:      String,
    val recapTitle:       String,
    val hhmm1ParamDesc:   HHMMParamDescription,
    val hhmm2ParamDesc:   HHMMParamDescription
) : TimedDescription, Indexed {
    /**
     * The titles and both parameter descriptions are bundled into one
     * BetweenHHMM1andHHMM2ScreenConfig, while the index is passed beside the config rather than
     * inside it.
     */
    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> = listOf(
        BetweenHHMM1andHHMM2ScreenModel(
            index, BetweenHHMM1andHHMM2ScreenConfig(tunnelTitle, recapTitle, hhmm1ParamDesc, hhmm2ParamDesc)
        )
    )
}
