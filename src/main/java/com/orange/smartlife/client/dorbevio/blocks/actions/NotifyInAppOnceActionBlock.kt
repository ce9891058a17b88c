/*
 * Declares an action block that carries optional notification params but contributes no parameter
 * models; getParamModels returns an empty list whatever block type is passed.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.BaseActionBlock
import com.squareup.moshi.JsonClass
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

@JsonClass(generateAdapter = true)
data class NotifyInAppOnceActionBlock(
    val params: NotificationMessageBlockParams? = null
) : BaseActionBlock(NotifyInAppOnceActionBlock::class.java.simpleName) {

    override fun getParamModels(blockType: BlockType?): List<BlockParamModel> {
        return emptyList()
    }
}
