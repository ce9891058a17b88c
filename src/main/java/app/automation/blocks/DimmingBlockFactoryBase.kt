/*
 * Builds dimming action params from the bulbs chosen under PLUG_BULB1. Subclasses supply the
 * level, block type and text as properties and call buildDimmingParams from createBlock.
 */
package app.automation.blocks

import action.blocks.BulbsActionBlock
import app.automation.rules.BlockType
import app.blockparams.BlockParamsBase
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.BulbDeviceModel
import com.orange.smartlife.client.dorbevio.blocks.actions.BulbsDimmingActionTypeParams
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulb
import com.orange.smartlife.client.dorbevio.devices.DorbevioDeviceBulbUsage

/**
 * Shared logic for the dimming actions: builds dimming params from the bulbs selected
 * under `PLUG_BULB1`, using the dimming level of the concrete subclass.
 */
internal abstract class DimmingBlockFactoryBase<B : BulbsActionBlock> : BlockParamsBase<BulbsActionBlock>() {
    abstract val dimmingLevel: Int

    abstract val blockType: BlockType

    abstract val text: String?

    protected fun buildDimmingParams(
            userConfigParams: List<BlockParamModel>,
            blockType: BlockType,
            text: String?
    ): BulbsDimmingActionTypeParams {
        // Devices that are not a BulbDeviceModel are dropped. Usage is mapped by ordinal position
        // into DorbevioDeviceBulbUsage, so a null usage or an ordinal past its end gives a null
        // usage rather than an error.
        val bulbs = buildBlocks(userConfigParams, blockType, ParamType.PLUG_BULB1)
            .mapNotNull { (it as? BulbDeviceModel)?.let { bulb ->
                DorbevioBulb(bulb.deviceId, bulb.usage?.let { u -> DorbevioDeviceBulbUsage.values().getOrNull(u.ordinal) })
            } }
        // The level comes from the dimmingLevel property, not a parameter, so each subclass fixes
        // it.
        return BulbsDimmingActionTypeParams(bulbs, dimmingLevel, text)
    }
}
