package app.automation.rules

import app.bulb.params.DurationParamDescription
import app.bulb.params.HHMMParamDescription
import app.device.model.DeviceModel
import app.screen.config.HhmmParamValues
import app.screen.config.MmScreenConfig
import app.screen.model.HhmmScreenModel
import app.screen.model.MmScreenModel
import app.screen.model.ScreenModel

data class FromHHMM1duringMM2EventDescription(
    private val hhmm1ParamDesc: HHMMParamDescription,
    private val mm2ParamDesc: DurationParamDescription
) : DefaultEnabledDescription {

    /**
     * Two screens in order: the HHMM1 start time, then the MM2 duration. deviceModels is ignored,
     * so only the two descriptions shape the result.
     */
    override fun createScreenModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        listOf(
            HhmmScreenModel(HhmmParamValues(hhmm1ParamDesc)),
            MmScreenModel(MmScreenConfig(mm2ParamDesc))
        )
}
