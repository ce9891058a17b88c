/*
 * Describes an event block triggered by a wall switch button. It reports its block type, a
 * WALL_SWITCH sensor type and one device condition built from its params. Equality, hash and text
 * form depend only on params.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.dorbevio.events.DorbeVioEventBlock
import app.automation.rules.BlockType
import com.squareup.moshi.JsonClass
import app.device.model.DeviceModel
import app.device.model.PelteTixDeviceModel
import app.bulb.params.ParamType

@JsonClass(generateAdapter = true)
class ButtonPressedEventBlock(
    override val params: SwitchButtonsBlockParams
) : DorbeVioEventBlock<SwitchButtonsBlockParams>("ButtonPressedEventBlock") {
    override val device: BlockType
        get() = BlockType.ButtonPressedEventBlock

    override val sensorType: ParamType
        get() = ParamType.WALL_SWITCH

    /**
     * This list always holds exactly one element, built from the single deviceId in
     * params.switchButtons.
     */
    override val conditions: List<DeviceModel>
        get() = listOf(PelteTixDeviceModel(params.switchButtons.deviceId))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ButtonPressedEventBlock) return false


        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "ButtonPressedEventBlock(params=$params)"
    }

}
