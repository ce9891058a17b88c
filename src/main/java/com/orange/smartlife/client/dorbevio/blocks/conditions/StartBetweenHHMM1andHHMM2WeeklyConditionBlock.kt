/*
 * A weekly condition block holding a list of WeeklyScheduleTypeParams, exposed through
 * getWeeklyParams, which its JSON adapter reads when writing.
 */
package com.orange.smartlife.client.dorbevio.blocks.conditions

import app.automation.rules.BlockType
import com.orange.smartlife.client.dorbevio.blocks.WeeklyScheduleTypeParams
import com.squareup.moshi.JsonClass
import scheduling.WeeklyScheduleBlock

@JsonClass(generateAdapter = true)
data class StartBetweenHHMM1andHHMM2WeeklyConditionBlock(private val params:List<WeeklyScheduleTypeParams>)
    : WeeklyScheduleBlock("StartBetweenHHMM1andHHMM2WeeklyConditionBlock") {
    /**
     * Returns the stored list itself, not a copy.
     */
    override fun getWeeklyParams(): List<WeeklyScheduleTypeParams> = params
    override fun getTarget(): BlockType = BlockType.StartBetweenHHMM1andHHMM2WeeklyConditionBlock
}
