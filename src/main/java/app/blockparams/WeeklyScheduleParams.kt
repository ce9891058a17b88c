/*
 * Builds WeeklyScheduleTypeParams from the HHMM1 and HHMM2 times plus a list of days. The days are
 * read as a DaysOfWeekSet and turned into DayOfWeek values by index. The set's indices must line
 * up with DayOfWeek's ordinals.
 */
package app.blockparams

import app.automation.rules.BlockType
import app.blocks.BaseBlock
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.DaysOfWeekSet
import com.orange.smartlife.client.dorbevio.blocks.DayOfWeek
import com.orange.smartlife.client.dorbevio.blocks.WeeklyScheduleTypeParams

abstract class WeeklyScheduleParams<B :BaseBlock> : BlockParamsBase<B>() {

    // Each set index maps to the DayOfWeek with the same ordinal.
    private fun toDayOfWeekList(daysOfWeek: DaysOfWeekSet) : List<DayOfWeek> {
        val res = ArrayList<DayOfWeek>()
        // Only indices 0 until dayCount are visited; a dayCount of zero skips the loop and returns
        // an empty list.
        val dayCount = daysOfWeek.length()
        if(dayCount > 0) {
            var i = 0
            while (true) {
                // Each index is checked in turn. For example, with entries 0 and 2 true and
                // dayCount 3, the result is [values()[0], values()[2]] in index order.
                if (daysOfWeek[i].not()) {
                    i++
                } else {
                    // An index past the last DayOfWeek entry throws
                    // ArrayIndexOutOfBoundsException.
                    res.add(DayOfWeek.values()[i])
                    i++
                }
                // The check comes after the increment, so the loop stops once index dayCount - 1
                // has been checked.
                if (dayCount <= i) {
                    break
                }
            }
        }
        return res
    }

    protected fun buildWeeklyScheduleParams(userConfigParams: List<BlockParamModel>, blockType: BlockType): WeeklyScheduleTypeParams {
        return WeeklyScheduleTypeParams(
            readTimeText(userConfigParams, blockType, ParamType.HHMM1),
            readTimeText(userConfigParams, blockType, ParamType.HHMM2),
            toDayOfWeekList(readDaysOfWeek(userConfigParams, blockType))
        )
    }
}
