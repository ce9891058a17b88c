package com.orange.smartlife.client.dorbevio

import action.blocks.BaseActionBlock
import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.LabelUserConfigParamModel
import app.device.model.ParamModelProvider
import app.dorbevio.events.TypedBlock
import scheduling.BaseBlock

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Properties with defaults may be missing from the JSON; id, instanceNumber, deploymentStatus,
 * dorbevioName, dorbevioUserName and actions have none.
 */
@JsonClass(generateAdapter = true)
data class DorbevioUserConfig (
    val id: String,
    val instanceNumber: Int,
    val modificationDate: Date? = null,
    var deploymentStatus: DeploymentStatus,
    val dorbevioType: DorbevioType = DorbevioType.SCENARIO,
    val dorbevioName: String,
    var dorbevioUserName: String,
    var events: List<TypedBlock> = emptyList(),
    var conditions: List<BaseBlock>? = null,
    var actions: List<BaseActionBlock>,
    var activated: Boolean = true
) : ParamModelProvider {

    enum class DeploymentStatus {
        @Json(name = "RULES_WRITTEN")
        RULES_WRITTEN,
        @Json(name = "WAITING_FOR_RULES_TO_BE_WRITTEN")
        WAITING_FOR_RULES_TO_BE_WRITTEN,
        @Json(name = "WAITING_FOR_RULES_TO_BE_DELETED")
        WAITING_FOR_RULES_TO_BE_DELETED,
        @Json(name = "FAILED_TO_WRITE_RULES")
        FAILED_TO_WRITE_RULES,
        @Json(name = "FAILED_TO_DELETE_RULES")
        FAILED_TO_DELETE_RULES,
        @Json(name = "RULES_DELETED")
        RULES_DELETED,
    }


    /**
     * blockType is ignored; this always returns a single label built from the current
     * dorbevioUserName, which is a var and may change between calls.
     */
    override fun getParamModels(blockType: BlockType?): List<BlockParamModel> {
        return listOf(
            LabelUserConfigParamModel(
                BlockType.None,
                ParamType.LABEL, dorbevioUserName)
        )
    }
}
