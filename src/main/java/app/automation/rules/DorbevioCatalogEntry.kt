/*
 * Catalog entry combining a description, image assets, block types, events, conditions and
 * actions. By default its kind is SCENARIO and all three lists are empty.
 */
package app.automation.rules

import app.bulb.params.LabelParamDescription
import app.bulb.params.ParamType
import app.screen.config.LabelScreenConfig
import app.screen.model.LabelScreenModel

data class DorbevioCatalogEntry(
    val dorbevioType: AutomationKind = AutomationKind.SCENARIO,
    val name: String,
    val description: DorbevioCatalogDescription,
    val assets: DorbevioImageAssets,
    val blockTypes: List<BlockType>,
    val events: List<DefaultEnabledDescription> = emptyList(),
    val conditions: List<TimedDescription> = emptyList(),
    val actions: List<DorbevioItem> = emptyList()
) {
    /**
     * Builds a label screen at the given index, tagged BlockType.None and ParamType.LABEL, whose
     * default value is the description's title.
     */
    fun createBlock(index: Int) =
        LabelScreenModel(
            LabelScreenConfig(
                LabelParamDescription(index, BlockType.None, ParamType.LABEL, defaultValue = description.title)
            )
        )
}
