package com.orange.smartlife.client.device

import jsonconvert.JsonReadConverter

class SwitchableStateAdapter {
    /**
     * The parameter is non-null, so this converter yields only ON or OFF, never UNKNOWN.
     */
    @JsonReadConverter
    fun fromJson(switchState: Boolean): SwitchableState = SwitchableState.fromBoolean(switchState)
}
