/*
 * Holds two optional lists of DorbevioShutterState, both null by default, and treats a null list
 * and an empty list alike when checking for emptiness.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioShutterState
import com.squareup.moshi.JsonClass

/**
 * For example, rollerShutters = [] with awnings = null counts as empty, while a single awning
 * makes it non-empty.
 */
@JsonClass(generateAdapter = true)
data class ShuttersActionTypeParams(
    val rollerShutters: List<DorbevioShutterState>? = null,
    val awnings: List<DorbevioShutterState>? = null
) {
    // True when neither roller shutters nor awnings are set.
    fun isEmpty() = (rollerShutters == null || rollerShutters.isEmpty())
            && (awnings == null || awnings.isEmpty())
}
