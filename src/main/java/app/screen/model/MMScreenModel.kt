package app.screen.model

import app.device.model.BlockParamModel
import app.device.model.UserConfigParamModel
import app.params.Indexed
import app.params.bindDurationParam
import app.screen.config.MmScreenConfig

data class MMScreenModel(
    val mmScreenConfig: MmScreenConfig
) : ScreenModel, Indexed by mmScreenConfig.paramDescription(), ConfigFilter by mmScreenConfig.paramDescription() {
    override val configs: List<ConfigFilter>
        get() = listOf(mmScreenConfig.paramDescription())

    var selection: UserConfigParamModel? = null

    /**
     * Throws NullPointerException if read before a matching param is applied.
     */
    override val params: List<UserConfigParamModel>
        get() = listOf(
            selection!!
        )

    /**
     * Any UserConfigParamModel subtype that passes the description check is stored.
     */
    override fun applyParam(userConfigParam: BlockParamModel) {
        if (userConfigParam.matches(mmScreenConfig.paramDescription())) {
            (userConfigParam as? UserConfigParamModel)?.let {
                selection = it
            }
        }
    }

    /**
     * Always one element, which is null when the description has no default value.
     */
    override fun createParams(): List<BlockParamModel?> =
        listOf(mmScreenConfig.paramDescription().defaultValue?.bindDurationParam(mmScreenConfig.paramDescription()))

    override fun copy(): MMScreenModel = copy(mmScreenConfig)
}
