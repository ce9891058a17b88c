/*
 * Holds one HHMM choice, seeded from the description's default and replaced by any matching
 * HHMMUserConfigParamModel passed to applyParam.
 */
package app.screen.model

import app.device.model.BlockParamModel
import app.device.model.HHMMUserConfigParamModel
import app.params.Indexed
import app.params.bindHHMMParam
import app.screen.config.HhmmParamValues

data class HHMMScreenModel(
    val hhmmScreenConfig: HhmmParamValues
) : ScreenModel, Indexed by hhmmScreenConfig.paramDescription() {
    override val configs: List<ConfigFilter>
        get() = listOf(hhmmScreenConfig.paramDescription())

    var selection: HHMMUserConfigParamModel? = null

    /**
     * Throws NullPointerException while selection is null, as it is after construction and after
     * copy.
     */
    override val params: List<HHMMUserConfigParamModel>
        get() = listOf(
            selection!!
        )

    override fun applyParam(userConfigParam: BlockParamModel) {
        if (userConfigParam.matches(hhmmScreenConfig.paramDescription())) {
            (userConfigParam as? HHMMUserConfigParamModel)?.let {
                selection = it
            }
        }
    }

    /**
     * If defaultValue is null the list holds one null element, because the cast to
     * List<BlockParamModel> does not check elements at runtime.
     */
    override fun createParams(): List<BlockParamModel> =
        listOf(hhmmScreenConfig.paramDescription().defaultValue?.bindHHMMParam(hhmmScreenConfig.paramDescription())) as List<BlockParamModel>

    override fun copy(): HHMMScreenModel = copy(hhmmScreenConfig)
}
