package app.blockparams

import app.automation.rules.BlockType
import app.blocks.BaseBlock
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.DaysOfWeekSet
import app.device.model.DaysOfWeekUserConfigParamModel
import app.device.model.HHMMUserConfigParamModel
import app.device.model.UserConfigParamModel

abstract class BlockParamsBase<B :BaseBlock> : AbstractBlockConverter<B>() {

    protected fun readDaysOfWeek(userConfigParams: List<BlockParamModel>, blockType: BlockType): DaysOfWeekSet {
        // Unchecked cast: a DAYS_OF_WEEK param stored as any other model type throws
        // ClassCastException here.
        return (findUserConfigParam(userConfigParams, blockType, ParamType.DAYS_OF_WEEK) as DaysOfWeekUserConfigParamModel).daysOfWeek
    }

    protected fun readTimeText(userConfigParams: List<BlockParamModel>, blockType: BlockType, paramInstance: ParamType): String {
        return (findUserConfigParam(userConfigParams, blockType, paramInstance) as HHMMUserConfigParamModel).hhmm.toString()
    }

    protected fun readIntParam(userConfigParams: List<BlockParamModel>, blockType: BlockType, paramInstance: ParamType): Int {
        // Returns paramIndex, so any UserConfigParamModel subtype is accepted, unlike the narrower
        // casts in the two readers above.
        return (findUserConfigParam(userConfigParams, blockType, paramInstance) as UserConfigParamModel).paramIndex
    }
}
