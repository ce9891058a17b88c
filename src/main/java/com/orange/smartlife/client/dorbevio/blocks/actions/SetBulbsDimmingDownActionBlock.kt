/*
 * Bulb dimming-down action block: it takes its BulbsDimmingActionTypeParams from the params field
 * and reports the dimming-down block type as its source.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import app.automation.rules.BlockType
import action.blocks.BulbsActionBlock
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetBulbsDimmingDownActionBlock(
    override val params: BulbsDimmingActionTypeParams
) : BulbsActionBlock("SetBulbsDimmingDownActionBlock") {

    override fun getSourceType(): BlockType {
        return BlockType.SetBulbsDimmingDownActionBlock
    }
}
