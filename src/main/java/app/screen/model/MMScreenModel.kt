/*
 * Holds one duration choice for an MM screen; the description provides indexing and filtering by
 * delegation, createParams binds its default value through bindDurationParam, and params returns
 * what applyParam last stored.
 */
package app.screen.model

import app.device.model.BlockParamModel
import app.device.model.MMUserConfigParamModel
import app.params.Indexed
import app.params.bindDurationParam
import app.screen.config.MmScreenConfig

data class MMScreenModel(
    val mmScreenConfig: MmScreenConfig
) : ScreenModel, Indexed by mmScreenConfig.paramDescription(), ConfigFilter by mmScreenConfig.paramDescription() {
    override val configs: List<ConfigFilter>
        get() = listOf(mmScreenConfig.paramDescription())

    var selection: MMUserConfigParamModel? = null

    /**
     * Requires a prior applyParam with a matching param; otherwise the !! throws
     * NullPointerException.
     */
    override val params: List<MMUserConfigParamModel>
        get() = listOf(
            selection!!
        )

    /**
     * Any MMUserConfigParamModel subtype that passes the description check is stored.
     */
    override fun applyParam(userConfigParam: BlockParamModel) {
        if (userConfigParam.matches(mmScreenConfig.paramDescription())) {
            (userConfigParam as? MMUserConfigParamModel)?.let {
                selection = it
            }
        }
    }

    override fun createParams(): List<BlockParamModel> =
        listOf(mmScreenConfig.paramDescription().defaultValue?.bindDurationParam(mmScreenConfig.paramDescription())) as List<BlockParamModel>

    /**
     * Returns a fresh model on the same config with selection reset to null.
     */
    override fun copy(): MMScreenModel = copy(mmScreenConfig)
}
