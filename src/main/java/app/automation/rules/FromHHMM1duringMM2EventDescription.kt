/*
 * Describes a start-time-plus-minutes event by turning its two parameter descriptions into two
 * screen models.
 */
package app.automation.rules

import app.bulb.params.MMParamDescription
import app.bulb.params.HHMMParamDescription
import app.device.model.DeviceModel
import app.screen.config.HhmmParamValues
import app.screen.config.MmScreenConfig
import app.screen.model.HHMMScreenModel
import app.screen.model.MMScreenModel
import app.screen.model.ScreenModel

data class FromHHMM1duringMM2EventDescription(
    private val hhmm1ParamDesc: HHMMParamDescription,
    private val mm2ParamDesc: MMParamDescription
) : DefaultEnabledDescription {

    /**
     * The order is fixed, with the HH:MM model first and the minutes model second, and the device
     * list is ignored.
     */
    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        listOf(
            HHMMScreenModel(HhmmParamValues(hhmm1ParamDesc)),
            MMScreenModel(MmScreenConfig(mm2ParamDesc))
        )
}
