package scheduling

import app.automation.rules.BlockType
import app.bulb.params.HourMinute
import app.bulb.params.ParamType
import app.device.model.HHMMUserConfigParamModel
import com.orange.smartlife.client.dorbevio.blocks.events.ScheduleEventTypeParams

/**
 * Base class for all blocks that represent
 * events configured with a start and a end time
 */
abstract class ScheduleEventBlock(type: String): BaseBlock(type) {

    /**
     * The target block type
     */
    abstract fun getTarget(): BlockType

    /**
     * The type params
     */
    abstract fun getTypeParams(): ScheduleEventTypeParams

    /**
     * Returns the event start and end hours
     * as list including the block target
     */
    override fun getParamModels(blockType: BlockType?): List<HHMMUserConfigParamModel> {
        // Order matters: HHMM1 carries the start and HHMM2 the end. A null end throws
        // NullPointerException here, so these blocks need both times set.
        return listOf(
            HHMMUserConfigParamModel(
                getTarget(),
                ParamType.HHMM1,
                HourMinute.parse(getTypeParams().hhmm1)
            ),
            HHMMUserConfigParamModel(
                getTarget(),
                ParamType.HHMM2,
                HourMinute.parse(getTypeParams().hhmm2!!)
            ),
        )
    }
}
