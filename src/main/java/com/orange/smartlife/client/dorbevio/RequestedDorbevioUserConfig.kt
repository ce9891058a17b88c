package com.orange.smartlife.client.dorbevio

import action.blocks.BaseActionBlock
import com.squareup.moshi.JsonClass
import app.dorbevio.events.TypedBlock
import scheduling.BaseBlock

/**
 * dorbevioName, dorbevioUserName and actions have no defaults. The other fields may be omitted.
 */
@JsonClass(generateAdapter = true)
data class RequestedDorbevioUserConfig(
    val dorbevioName: String,
    val dorbevioType: DorbevioType = DorbevioType.SCENARIO,
    val dorbevioUserName: String,
    val events: List<TypedBlock> = emptyList(),
    val conditions: List<BaseBlock>? = null,
    val actions: List<BaseActionBlock>
)
