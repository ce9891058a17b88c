package app.screen.model

import app.device.model.BlockParamModel
import app.device.model.DaysOfWeekUserConfigParamModel
import app.device.model.HHMMUserConfigParamModel
import app.event.params.WeeklyEventParams
import app.params.bindHParam
import app.params.bindLParam
import app.params.currentTimePlusMinutes
import app.params.timeAfterMinutes

data class BetweenHHMM1andHHMM2WeeklyScreenModel(
    override val index: Int,
    val betweenHHMM1andHHMM2WeeklyScreenConfig: WeeklyEventParams
) : ScreenModel {
    var startTime: HHMMUserConfigParamModel? = null

    var endTime: HHMMUserConfigParamModel? = null

    var repeatDays: DaysOfWeekUserConfigParamModel? = null

    /**
     * Throws NullPointerException unless all three fields are set. repeatDays stays null when no
     * days param has been applied.
     */
    override val params: List<BlockParamModel>
        get() {
            return listOf(
                startTime!!,
                endTime!!,
                repeatDays!!
            )
        }

    /**
     * Each description is tested, so one param could set several fields. A match of the wrong
     * param type leaves the field unchanged.
     */
    override fun applyParam(userConfigParam: BlockParamModel) {
        if (userConfigParam.matches(betweenHHMM1andHHMM2WeeklyScreenConfig.startDescription)) {
            (userConfigParam as? HHMMUserConfigParamModel)?.let { startTime = it }
        }
        if (userConfigParam.matches(betweenHHMM1andHHMM2WeeklyScreenConfig.endDescription)) {
            (userConfigParam as? HHMMUserConfigParamModel)?.let { endTime = it }
        }
        if (userConfigParam.matches(betweenHHMM1andHHMM2WeeklyScreenConfig.daysDescription)) {
            (userConfigParam as? DaysOfWeekUserConfigParamModel)?.let { repeatDays = it }
        }
    }

    override val configs: List<ConfigFilter>
        get() {
            return listOf(
                betweenHHMM1andHHMM2WeeklyScreenConfig.startDescription,
                betweenHHMM1andHHMM2WeeklyScreenConfig.endDescription,
                betweenHHMM1andHHMM2WeeklyScreenConfig.daysDescription
            )
        }

    // The days entry is kept as null when there is no default value
    @Suppress("UNCHECKED_CAST")
    override fun createParams(): List<BlockParamModel> {
        // Start and end fall back as in the daily model: currentTimePlusMinutes() and
        // timeAfterMinutes(60).
        val startDefaultValue = betweenHHMM1andHHMM2WeeklyScreenConfig.startDescription.defaultValue ?: currentTimePlusMinutes()
        val endDefaultValue = betweenHHMM1andHHMM2WeeklyScreenConfig.endDescription.defaultValue ?: timeAfterMinutes(60)
        // When daysOfWeek is null the third list entry is null, so callers must allow for a null
        // entry despite the declared type.
        val daysDefaultValue = betweenHHMM1andHHMM2WeeklyScreenConfig.daysDescription.daysOfWeek

        return listOf(
            bindLParam(startDefaultValue, betweenHHMM1andHHMM2WeeklyScreenConfig.startDescription),
            bindLParam(endDefaultValue, betweenHHMM1andHHMM2WeeklyScreenConfig.endDescription),
            daysDefaultValue?.let { bindHParam(it, betweenHHMM1andHHMM2WeeklyScreenConfig.daysDescription) }
        ) as List<BlockParamModel>
    }
}
