/*
 * Builds a record-media-stream action from every camera the user selected under CAMERA1, together
 * with the optional text given to the constructor.
 */
package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.RecordMediaStreamActionBlock
import app.automation.rules.BlockType
import app.blockparams.AbstractBlockConverter
import app.blockparams.toDorbevioCameras
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.RecordMediaStreamBlockParams
import com.orange.smartlife.client.dorbevio.devices.DorbevioCamera

internal class RecordMediaStreamBlockFactory(
    val blockType: BlockType = BlockType.RecordMediaStreamActionBlock,
    private val text: String? = null
) : AbstractBlockConverter<RecordMediaStreamActionBlock>() {
    /**
     * The empty block wraps RecordMediaStreamBlockParams built with its default arguments.
     */
    override fun createEmptyBlock() = RecordMediaStreamActionBlock(RecordMediaStreamBlockParams())

    override fun createBlock(userConfigParams: List<BlockParamModel>): RecordMediaStreamActionBlock {
        val cameras = userConfigParams.findCameras()
        // All selected cameras are passed, unlike the in-app notify factory, which keeps only the
        // first. With none selected, the list is empty.
        return RecordMediaStreamActionBlock(RecordMediaStreamBlockParams(cameras, text))
    }

    private fun List<BlockParamModel>.findCameras(): List<DorbevioCamera> {
        // Filtering to CAMERA1 first means buildBlocks is called only when at least one camera
        // param exists.
        val cameraParams = this.filter { it.paramInstance == ParamType.CAMERA1 }
        return if (cameraParams.isEmpty()) emptyList()
        else buildBlocks(cameraParams, blockType, ParamType.CAMERA1).toDorbevioCameras()
    }
}
