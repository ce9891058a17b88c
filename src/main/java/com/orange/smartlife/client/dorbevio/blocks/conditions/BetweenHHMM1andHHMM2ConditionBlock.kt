/*
 * Holds the ScheduleEventTypeParams of a BetweenHHMM1andHHMM2ConditionBlock and reports
 * BlockType.BetweenHHMM1andHHMM2ConditionBlock as its target, serialised by the adapter of the
 * same name.
 */
package com.orange.smartlife.client.dorbevio.blocks.conditions

import app.automation.rules.BlockType
import com.orange.smartlife.client.dorbevio.blocks.events.ScheduleEventTypeParams
import com.squareup.moshi.JsonClass
import scheduling.ScheduleEventBlock

@JsonClass(generateAdapter = true)
data class BetweenHHMM1andHHMM2ConditionBlock(
    val params: ScheduleEventTypeParams
) : ScheduleEventBlock("BetweenHHMM1andHHMM2ConditionBlock") {
    override fun getTarget(): BlockType = BlockType.BetweenHHMM1andHHMM2ConditionBlock

    override fun getTypeParams(): ScheduleEventTypeParams {
        return params
    }
}
