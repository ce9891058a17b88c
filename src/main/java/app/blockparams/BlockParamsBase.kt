/*
 * Helpers for block converters that read typed user-config values out of a list of
 * BlockParamModel. Each helper asks findUserConfigParamModel for a model of a given class matching
 * a block type and ParamType, then returns one field of the match. The schedule, time-range and
 * weekly subclasses combine these reads into their request params.
 */
package app.blockparams

import app.automation.rules.BlockType
import app.blocks.BaseBlock
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.DaysOfWeekSet
import app.device.model.DaysOfWeekUserConfigParamModel
import app.device.model.HHMMUserConfigParamModel
import app.device.model.MMUserConfigParamModel

abstract class BlockParamsBase<B :BaseBlock> : AbstractBlockConverter<B>() {

    protected fun readDaysOfWeek(userConfigParams: List<BlockParamModel>, blockType: BlockType): DaysOfWeekSet {
        return findUserConfigParamModel<DaysOfWeekUserConfigParamModel>(userConfigParams, blockType, ParamType.DAYS_OF_WEEK).daysOfWeek
    }

    /**
     * The result is the hhmm value's toString, so the text format is whatever that type prints.
     */
    protected fun readTimeText(userConfigParams: List<BlockParamModel>, blockType: BlockType, paramInstance: ParamType): String {
        return findUserConfigParamModel<HHMMUserConfigParamModel>(userConfigParams, blockType, paramInstance).hhmm.toString()
    }

    protected fun readIntParam(userConfigParams: List<BlockParamModel>, blockType: BlockType, paramInstance: ParamType): Int {
        // Reads the minutes (or seconds) that an MM param holds.
        return findUserConfigParamModel<MMUserConfigParamModel>(userConfigParams, blockType, paramInstance).mm
    }
}
