/*
 * Event description built from one hhmm1 parameter description.
 */
package app.automation.rules

import app.bulb.params.HHMMParamDescription
import app.device.model.DeviceModel
import app.screen.config.HhmmParamValues
import app.screen.model.HHMMScreenModel
import app.screen.model.ScreenModel

data class AtHHMM1EventDescription(
     val hhmm1ParamDesc: HHMMParamDescription
) : DefaultEnabledDescription {
     /**
      * Returns a one-element list: the parameter description is wrapped in HhmmParamValues, then
      * in an HHMMScreenModel.
      */
     override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
          listOf(HHMMScreenModel(HhmmParamValues(hhmm1ParamDesc)))
}
