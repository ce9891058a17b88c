/*
 * Moshi hook turning a JSON boolean switch state into ON or OFF.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.FromJson

class SwitchableStateAdapter {
    @FromJson
    fun fromJson(switchState: Boolean): SwitchableState = SwitchableState.fromBoolean(switchState)
}
