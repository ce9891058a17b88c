/*
 * Timed, indexed condition holding a title, a days-of-week parameter description and two hhmm
 * parameter descriptions, turned into one screen model.
 */
package app.automation.rules

import app.bulb.params.DaysOfWeekParamDescription
import app.bulb.params.HHMMParamDescription
import app.device.model.DeviceModel
import app.params.Indexed
import app.screen.config.WeeklyEventParams
import app.screen.model.BetweenHHMM1andHHMM2WeeklyScreenModel
import app.screen.model.ScreenModel

data class BetweenHHMM1andHHMM2WeeklyConditionDescription(
     override val index: Int,
     val tunnelTitle: String,
     val daysOfWeekParamDesc: DaysOfWeekParamDescription,
     val hhmm1ParamDesc: HHMMParamDescription,
     val hhmm2ParamDesc: HHMMParamDescription
) : TimedDescription, Indexed {
     /**
      * Unlike BetweenHHMM1andHHMM2ConditionDescription there is no recap title; the title, days
      * and both hhmm descriptions go into WeeklyEventParams, with the index passed separately.
      */
     override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> = listOf(
          BetweenHHMM1andHHMM2WeeklyScreenModel(
               index,
               WeeklyEventParams(tunnelTitle, daysOfWeekParamDesc, hhmm1ParamDesc, hhmm2ParamDesc),
          )
     )
}
