/*
 * Switch state of a device: on, off, or unknown when no boolean value is available.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SwitchableState {
    ON, OFF, UNKNOWN;

    companion object {
        fun fromBoolean(boolean: Boolean?): SwitchableState {
            if (boolean == null) return UNKNOWN
            return if (boolean) ON else OFF
        }

        fun isOn(state: SwitchableState?) = state == ON
    }
}
