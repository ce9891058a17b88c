/*
 * A schedule-based condition block holding one ScheduleEventTypeParams, exposed through
 * getTypeParams, which its JSON adapter also reads when writing.
 */
package com.orange.smartlife.client.dorbevio.blocks.conditions

import app.automation.rules.BlockType
import com.orange.smartlife.client.dorbevio.blocks.events.ScheduleEventTypeParams
import com.squareup.moshi.JsonClass
import scheduling.ScheduleEventBlock

@JsonClass(generateAdapter = true)
data class StartBetweenHHMM1andHHMM2ConditionBlock(
    private val params: ScheduleEventTypeParams
) : ScheduleEventBlock("StartBetweenHHMM1andHHMM2ConditionBlock") {
    override fun getTypeParams(): ScheduleEventTypeParams = params
    /**
     * Constant, so every instance reports this BlockType whatever its params.
     */
    override fun getTarget(): BlockType = BlockType.StartBetweenHHMM1andHHMM2ConditionBlock
}
