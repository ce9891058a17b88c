/*
 * A weekly schedule made of a day list plus time periods, turned into block parameter models for
 * one BlockType. Only the first period is used, and an empty period list yields null instead of a
 * list.
 */
package com.orange.smartlife.client.dorbevio.blocks

import app.automation.rules.BlockType
import app.blocks.toBitSet
import app.bulb.params.HourMinute
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.DaysOfWeekUserConfigParamModel
import app.device.model.HHMMUserConfigParamModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyScheduleTypeParams(val daysOfWeek: List<DayOfWeek>, val periods: List<Period>) {
    /**
     * Builds a one-period schedule; note that the days come after the times here, unlike the
     * primary constructor.
     */
    constructor(start: String, end: String, daysOfWeek: List<DayOfWeek>) : this(daysOfWeek, listOf(Period(start, end)))

    /**
     * The result is always three models in fixed order: days as a bit set, then HHMM1 from hhmm1
     * and HHMM2 from hhmm2. With two periods, the second is ignored.
     */
    fun toBlockValues(blockType: BlockType): List<BlockParamModel>? {
        periods.getOrNull(0)?.let {
            return listOf(DaysOfWeekUserConfigParamModel(blockType, ParamType.DAYS_OF_WEEK, daysOfWeek.toBitSet()),
                    HHMMUserConfigParamModel(blockType, ParamType.HHMM1, HourMinute.PARSER.parse(it.hhmm1)),
                    HHMMUserConfigParamModel(blockType, ParamType.HHMM2, HourMinute.PARSER.parse(it.hhmm2)))
        }

        // Reached only when periods is empty.
        return null
    }
}
