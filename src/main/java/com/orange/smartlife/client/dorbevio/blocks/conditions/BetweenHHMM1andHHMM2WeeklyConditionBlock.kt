/*
 * Holds a list of WeeklyScheduleTypeParams for BetweenHHMM1andHHMM2WeeklyConditionBlock, returned
 * unchanged by getWeeklyParams and serialised by the adapter of the same name.
 */
package com.orange.smartlife.client.dorbevio.blocks.conditions

import app.automation.rules.BlockType
import com.orange.smartlife.client.dorbevio.blocks.WeeklyScheduleTypeParams
import com.squareup.moshi.JsonClass
import scheduling.WeeklyScheduleBlock

@JsonClass(generateAdapter = true)
data class BetweenHHMM1andHHMM2WeeklyConditionBlock(
    val params: List<WeeklyScheduleTypeParams>
) : WeeklyScheduleBlock("BetweenHHMM1andHHMM2WeeklyConditionBlock") {
    override fun getTarget(): BlockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock

    override fun getWeeklyParams(): List<WeeklyScheduleTypeParams> = params
}
