/*
 * Describes an event spanning two times of day: createModels ignores the device list and always
 * returns exactly two HHMM screen models, first for hhmm1ParamDesc, then for hhmm2ParamDesc;
 * isActive comes from the DefaultEnabledDescription default.
 */
package app.automation.rules

import app.screen.config.HhmmParamValues
import app.bulb.params.HHMMParamDescription
import app.device.model.DeviceModel
import app.screen.model.HHMMScreenModel
import app.screen.model.ScreenModel

data class FromHHMM1toHHMM2EventDescription(
    private val hhmm1ParamDesc: HHMMParamDescription,
    private val hhmm2ParamDesc: HHMMParamDescription
) : DefaultEnabledDescription {
    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        listOf(
            HHMMScreenModel(HhmmParamValues(hhmm1ParamDesc)),
            HHMMScreenModel(HhmmParamValues(hhmm2ParamDesc))
        )

    override fun isActive() = super.isActive()
}
