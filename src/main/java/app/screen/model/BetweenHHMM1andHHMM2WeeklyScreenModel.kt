package app.screen.model

import app.device.model.BlockParamModel
import app.device.model.DaysOfWeekUserConfigParamModel
import app.device.model.HHMMUserConfigParamModel
import app.screen.config.WeeklyEventParams
import app.params.bindDaysOfWeekParam
import app.params.bindHHMMParam
import app.params.currentTimePlusMinutes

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
        // currentTimePlusMinutes(60).
        val startDefaultValue = betweenHHMM1andHHMM2WeeklyScreenConfig.startDescription.defaultValue ?: currentTimePlusMinutes()
        val endDefaultValue = betweenHHMM1andHHMM2WeeklyScreenConfig.endDescription.defaultValue ?: currentTimePlusMinutes(60)
        // When defaultValue is null the third list entry is null, so callers must allow for a null
        // entry despite the declared type.
        val daysDefaultValue = betweenHHMM1andHHMM2WeeklyScreenConfig.daysDescription.defaultValue

        return listOf(
            startDefaultValue bindHHMMParam betweenHHMM1andHHMM2WeeklyScreenConfig.startDescription,
            endDefaultValue bindHHMMParam betweenHHMM1andHHMM2WeeklyScreenConfig.endDescription,
            daysDefaultValue?.let { it bindDaysOfWeekParam betweenHHMM1andHHMM2WeeklyScreenConfig.daysDescription }
        ) as List<BlockParamModel>
    }

    /**
     * The times and days are not carried over; the copy starts with none.
     */
    override fun copy(): BetweenHHMM1andHHMM2WeeklyScreenModel = copy(index, betweenHHMM1andHHMM2WeeklyScreenConfig)
}
