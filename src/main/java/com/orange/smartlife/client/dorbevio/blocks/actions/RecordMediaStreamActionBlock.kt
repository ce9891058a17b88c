/*
 * Models an action block with optional params listing cameras; it turns those cameras into device
 * models for its single parameter entry and reports readiness from whether any camera is set.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import app.automation.rules.BlockType
import app.automation.rules.DeviceType2
import app.bulb.params.ParamType
import app.device.model.CameraDeviceModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import action.blocks.BaseActionBlock
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordMediaStreamActionBlock(
    val params: RecordMediaStreamBlockParams? = null
): BaseActionBlock(RecordMediaStreamActionBlock::class.java.simpleName) {

    private fun buildCameraTargets(): List<DeviceModel> {
        val cameras = params?.cameras ?: return emptyList()
        // Each camera becomes a CameraDeviceModel built from its deviceId and DeviceType2.CAMERA.
        return cameras.map { camera -> CameraDeviceModel(camera.deviceId, DeviceType2.CAMERA) }
    }

    /**
     * Always exactly one entry, typed CAMERA1; a null category falls back to
     * BlockType.RecordMediaStreamActionBlock.
     */
    override fun getParamModels(category: BlockType?): List<DeviceUserConfigParamModel> = listOf(
            DeviceUserConfigParamModel(
                category ?: BlockType.RecordMediaStreamActionBlock,
                ParamType.CAMERA1,
                buildCameraTargets()
            )
    )

    // True when no camera is set.
    override fun isReady(): Boolean = params?.cameras?.isEmpty() != false

}
