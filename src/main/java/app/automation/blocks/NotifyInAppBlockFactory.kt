/*
 * Builds an in-app notification action that carries at most one camera, plus the optional text
 * given to the constructor.
 */
package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.NotifyInAppActionBlock
import app.automation.rules.BlockType
import app.blockparams.AbstractBlockConverter
import app.blockparams.toDorbevioCameras
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.NotificationMessageBlockParams
import com.orange.smartlife.client.dorbevio.devices.DorbevioCamera

internal class NotifyInAppBlockFactory(
    val blockType: BlockType = BlockType.NotifyInAppActionBlock,
    private val text: String? = null
) : AbstractBlockConverter<NotifyInAppActionBlock>() {
    override fun createBlock(userConfigParams: List<BlockParamModel>): NotifyInAppActionBlock {
        val cameras = userConfigParams.findCameras()
        // Only the first camera is kept, and with none selected getOrNull(0) passes null.
        return NotifyInAppActionBlock(NotificationMessageBlockParams(cameras.getOrNull(0), text))
    }

    private fun List<BlockParamModel>.findCameras(): List<DorbevioCamera> {
        // Only params whose instance is CAMERA1 reach buildBlocks. With none, the call is skipped
        // and an empty list is returned.
        val cameraParams = this.filter { it.paramInstance == ParamType.CAMERA1 }
        return if (cameraParams.isEmpty()) emptyList()
        else buildBlocks(cameraParams, blockType, ParamType.CAMERA1).toDorbevioCameras()
    }
}
