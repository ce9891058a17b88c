/*
 * Helpers that build user config parameter models. currentTimePlusMinutes gives the current time
 * shifted by an offset as an HourMinute. The infix binders pair a value with a param description's
 * blockType and paramInstance, as in `time bindHHMMParam desc`. The Duration binder first converts
 * the value through the description's unit.
 */
package app.params

import app.bulb.params.DaysOfWeekParamDescription
import app.bulb.params.Duration
import app.bulb.params.MMParamDescription
import app.bulb.params.EnergyModeParamDescription
import app.bulb.params.HHMMParamDescription
import app.bulb.params.HourMinute
import app.bulb.params.LabelParamDescription
import app.device.model.DaysOfWeekSet
import app.device.model.DaysOfWeekUserConfigParamModel
import app.device.model.EnergyModeUserConfigParamModel
import app.device.model.HHMMUserConfigParamModel
import app.device.model.LabelUserConfigParamModel
import app.device.model.ThermostatMode
import app.device.model.MMUserConfigParamModel
import java.util.Calendar

fun currentTimePlusMinutes(minutes: Int = 0): HourMinute =
    Calendar.getInstance().run {
        // Calendar.add carries over into hours and days, so at 23:50 a call with 20 gives 00:10;
        // negative minutes go back in time.
        add(Calendar.MINUTE, minutes)
        HourMinute(
            get(Calendar.HOUR_OF_DAY),
            get(Calendar.MINUTE)
        )
    }

infix fun DaysOfWeekSet.bindDaysOfWeekParam(paramDesc: DaysOfWeekParamDescription) =
    DaysOfWeekUserConfigParamModel(paramDesc.blockType, paramDesc.paramInstance, this)

infix fun ThermostatMode.bindEnergyModeParam(paramDesc: EnergyModeParamDescription) =
    EnergyModeUserConfigParamModel(paramDesc.blockType, paramDesc.paramInstance, this)

infix fun HourMinute.bindHHMMParam(paramDesc: HHMMParamDescription) =
    HHMMUserConfigParamModel(paramDesc.blockType, paramDesc.paramInstance, this)

infix fun String.bindLabelParam(paramDesc: LabelParamDescription) =
    LabelUserConfigParamModel(paramDesc.blockType, paramDesc.paramInstance, this)

/**
 * Stores the amount that paramDesc.unit.extractAmount yields, not the Duration itself.
 */
infix fun Duration.bindDurationParam(paramDesc: MMParamDescription) =
    MMUserConfigParamModel(paramDesc.blockType, paramDesc.paramInstance, paramDesc.unit.extractAmount(this))
