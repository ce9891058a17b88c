/*
 * Holds one energy-mode choice: createParams binds the description's default value, applyParam
 * keeps a param that matches the description and has the energy-mode type, and params hands that
 * choice back.
 */
package app.screen.model

import app.device.model.BlockParamModel
import app.device.model.EnergyModeUserConfigParamModel
import app.params.Indexed
import app.params.bindEnergyModeParam
import app.screen.config.ModeScreenConfig

data class EnergyModeScreenModel(
    private val modeScreenConfig: ModeScreenConfig
) : ScreenModel, Indexed by modeScreenConfig.paramDescription() {

    override val configs: List<ConfigFilter>
        get() = listOf(modeScreenConfig.paramDescription())

    var selection: EnergyModeUserConfigParamModel? = null

    /**
     * Throws NullPointerException until applyParam has stored a selection, so read it only after a
     * matching param was applied.
     */
    override val params: List<EnergyModeUserConfigParamModel>
        get() = listOf(
            selection!!
        )

    override fun applyParam(userConfigParam: BlockParamModel) {
        if (userConfigParam.matches(modeScreenConfig.paramDescription())) {
            (userConfigParam as? EnergyModeUserConfigParamModel)?.let {
                selection = it
            }
        }
    }

    override fun createParams(): List<BlockParamModel> =
        listOf(
            modeScreenConfig.paramDescription().defaultValue.bindEnergyModeParam(modeScreenConfig.paramDescription())
        )

    /**
     * Only the config is carried over; selection restarts as null.
     */
    override fun copy(): EnergyModeScreenModel = copy(modeScreenConfig)
}
