/*
 * Holds one label choice: createParams binds the description's default value, and applyParam
 * replaces the selection only with a LabelUserConfigParamModel that matches the description.
 */
package app.screen.model

import app.device.model.BlockParamModel
import app.device.model.LabelUserConfigParamModel
import app.params.Indexed
import app.params.bindLabelParam
import app.screen.config.LabelScreenConfig

data class LabelScreenModel(
    val labelScreenConfig: LabelScreenConfig
) : ScreenModel, Indexed by labelScreenConfig.paramDescription() {
    override val configs: List<ConfigFilter>
        get() = listOf(labelScreenConfig.paramDescription())

    var selection: LabelUserConfigParamModel? = null

    /**
     * Reading this before a selection is applied throws NullPointerException.
     */
    override val params: List<LabelUserConfigParamModel>
        get() = listOf(
            selection!!
        )

    override fun applyParam(userConfigParam: BlockParamModel) {
        if (userConfigParam.matches(labelScreenConfig.paramDescription())) {
            (userConfigParam as? LabelUserConfigParamModel)?.let {
               selection = it
            }
        }
    }

    /**
     * A null defaultValue yields a one-element list containing null, since the unchecked cast lets
     * it through.
     */
    override fun createParams(): List<BlockParamModel> =
        listOf(labelScreenConfig.paramDescription().defaultValue?.bindLabelParam(labelScreenConfig.paramDescription())) as List<BlockParamModel>

    override fun copy(): LabelScreenModel = copy(labelScreenConfig)
}
