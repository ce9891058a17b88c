package scheduling

import app.automation.rules.BlockType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.WeeklyScheduleTypeParams

/**
 * Base class for all weekly schedule blocks
 */
abstract class WeeklyScheduleBlock(type: String): BaseBlock(type) {

    /**
     * The target block type
     */
    abstract fun getTarget(): BlockType

    /**
     * The weekly schedule include the week days and
     * the event start and end hours
     */
    abstract fun getWeeklyParams(): List<WeeklyScheduleTypeParams>

    /**
     * Returns a list of [BlockParamModel] representing
     * the weekly schedule
     */
    override fun getParamModels(blockType: BlockType?): List<BlockParamModel> {
        // Only the first weekly entry is used and the rest are ignored. An empty list, or a null
        // result from toBlockValues, gives an empty list.
        return getWeeklyParams().firstOrNull()?.toBlockValues(getTarget()).orEmpty()
    }
}
