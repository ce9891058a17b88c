/*
 * Weekly event between two times of day on chosen days. createModels ignores the devices and
 * returns a single weekly screen model carrying index plus one WeeklyEventParams that bundles the
 * title, the day set and both times. The index also makes instances Indexed, and priority,
 * isActive and compareTo all defer to the interface defaults.
 */
package app.automation.rules

import app.screen.config.WeeklyEventParams
import app.bulb.params.DaysOfWeekParamDescription
import app.bulb.params.HHMMParamDescription
import app.device.model.DeviceModel
import app.params.Indexed
import app.screen.model.BetweenHHMM1andHHMM2WeeklyScreenModel
import app.screen.model.ScreenModel

data class FromHHMM1toHHMM2WeeklyEventDescription(
    override val index: Int,
    private val tunnelTitle: String,
    private val daysOfWeekParamDesc: DaysOfWeekParamDescription,
    private val hhmm1ParamDesc: HHMMParamDescription,
    private val hhmm2ParamDesc: HHMMParamDescription
) : DefaultEnabledDescription, Indexed {
    override val priority get() =
        super.priority

    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        listOf(
            BetweenHHMM1andHHMM2WeeklyScreenModel(index, WeeklyEventParams(
                tunnelTitle,
                daysOfWeekParamDesc,
                hhmm1ParamDesc, hhmm2ParamDesc))
        )

    override fun isActive() = super.isActive()

    override fun compareTo(other: Indexed) =
        super.compareTo(other)
}
