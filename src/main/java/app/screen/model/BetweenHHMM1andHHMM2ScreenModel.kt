/*
 * Holds the start and end time parameters of a screen that takes two HHMM values, each matched
 * against a description in its screen config. createParams builds default parameters in the order
 * of configs. applyParam stores an incoming parameter in startTime or endTime when it matches that
 * description and has the HHMM type. params reads the two back and unwraps them with !!, so both
 * must have been applied before it is read.
 */
package app.screen.model

import app.device.model.BlockParamModel
import app.device.model.HHMMUserConfigParamModel
import app.screen.config.BetweenHHMM1andHHMM2ScreenConfig
import app.params.bindHHMMParam
import app.params.currentTimePlusMinutes

data class BetweenHHMM1andHHMM2ScreenModel(
    override val index: Int,
    val betweenHHMM1andHHMM2ScreenConfig: BetweenHHMM1andHHMM2ScreenConfig
) : ScreenModel {
    /**
     * Stays null until applyParam receives a matching HHMMUserConfigParamModel.
     */
    var startTime: HHMMUserConfigParamModel? = null

    var endTime: HHMMUserConfigParamModel? = null

    /**
     * Throws NullPointerException if either time has not been applied yet.
     */
    override val params: List<HHMMUserConfigParamModel>
        get() {
            return listOf(
                startTime!!,
                endTime!!
            )
        }

    override fun applyParam(userConfigParam: BlockParamModel) {
        // The two checks are independent, so a parameter matching both descriptions sets both
        // fields; a matching parameter of another type is ignored.
        if (userConfigParam.matches(betweenHHMM1andHHMM2ScreenConfig.startDescription)) {
            (userConfigParam as? HHMMUserConfigParamModel)?.let { startTime = it }
        }
        if (userConfigParam.matches(betweenHHMM1andHHMM2ScreenConfig.endDescription)) {
            (userConfigParam as? HHMMUserConfigParamModel)?.let { endTime = it }
        }
    }

    /**
     * Same order as createParams and params: start first, then end.
     */
    override val configs: List<ConfigFilter>
        get() {
            return listOf(
                betweenHHMM1andHHMM2ScreenConfig.startDescription,
                betweenHHMM1andHHMM2ScreenConfig.endDescription
            )
        }

    override fun createParams(): List<BlockParamModel> {
        // Without configured defaults, start falls back to currentTimePlusMinutes() and end to
        // currentTimePlusMinutes(60). The result follows the order of configs: start, then end.
        val startDefaultValue = betweenHHMM1andHHMM2ScreenConfig.startDescription.defaultValue ?: currentTimePlusMinutes()
        val endDefaultValue = betweenHHMM1andHHMM2ScreenConfig.endDescription.defaultValue ?: currentTimePlusMinutes(60)

        return listOf(
            startDefaultValue bindHHMMParam betweenHHMM1andHHMM2ScreenConfig.startDescription,
            endDefaultValue bindHHMMParam betweenHHMM1andHHMM2ScreenConfig.endDescription
        )
    }

    /**
     * The times and days are not carried over; the copy starts with none.
     */
    override fun copy(): BetweenHHMM1andHHMM2ScreenModel = copy(index, betweenHHMM1andHHMM2ScreenConfig)
}
