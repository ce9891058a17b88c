package app.screen.config

import app.bulb.params.DaysOfWeekParamDescription
import app.bulb.params.DevicePickerParamDescription
import app.bulb.params.EnergyModeParamDescription
import app.bulb.params.HHMMParamDescription
import app.bulb.params.LabelParamDescription
import app.bulb.params.MMParamDescription

/**
 * Configuration of a tunnel screen that edits one parameter: the parameter's description.
 */
abstract class ListScreenConfig<T>(private val paramDescription: T) {
    fun paramDescription(): T = paramDescription
}

class HhmmParamValues(paramDescription: HHMMParamDescription) :
    ListScreenConfig<HHMMParamDescription>(paramDescription)

class MmScreenConfig(paramDescription: MMParamDescription) :
    ListScreenConfig<MMParamDescription>(paramDescription)

class ModeScreenConfig(paramDescription: EnergyModeParamDescription) :
    ListScreenConfig<EnergyModeParamDescription>(paramDescription)

class LabelScreenConfig(paramDescription: LabelParamDescription) :
    ListScreenConfig<LabelParamDescription>(paramDescription)

/**
 * Device picker screen (cameras, sensors, plugs, bulbs...).
 */
class CameraParamValues(paramDescription: DevicePickerParamDescription) :
    ListScreenConfig<DevicePickerParamDescription>(paramDescription)

/**
 * Screen that edits a time slot, start and end.
 */
data class BetweenHHMM1andHHMM2ScreenConfig(
    val tunnelTitle: String,
    val recapTitle: String,
    val startDescription: HHMMParamDescription,
    val endDescription: HHMMParamDescription
)

/**
 * Screen that edits a weekly time slot: the days, then start and end.
 */
data class WeeklyEventParams(
    val tunnelTitle: String,
    val daysDescription: DaysOfWeekParamDescription,
    val startDescription: HHMMParamDescription,
    val endDescription: HHMMParamDescription
)
