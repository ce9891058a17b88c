/*
 * Bulb dimming-up action block holding BulbsDimmingActionTypeParams as params; it differs from the
 * dimming-down block only in the name and source type it reports.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import app.automation.rules.BlockType
import action.blocks.BulbsActionBlock
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetBulbsDimmingUpActionBlock(
    override val params: BulbsDimmingActionTypeParams
) : BulbsActionBlock("SetBulbsDimmingUpActionBlock") {

    override fun getSourceType(): BlockType {
        return BlockType.SetBulbsDimmingUpActionBlock
    }
}
