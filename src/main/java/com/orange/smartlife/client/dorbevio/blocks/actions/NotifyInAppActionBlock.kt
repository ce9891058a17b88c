/*
 * Defines an action block whose optional params may name a camera, and exposes that camera as the
 * device list of a single parameter model. getParamModels wraps the output of buildTargets in one
 * DeviceUserConfigParamModel tagged with the caller's block type or, when that is null,
 * NotifyInAppActionBlock.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.BaseActionBlock
import com.squareup.moshi.JsonClass
import app.bulb.params.ParamType
import app.device.model.CameraDeviceModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.automation.rules.BlockType
import app.automation.rules.DeviceType2

@JsonClass(generateAdapter = true)
data class NotifyInAppActionBlock(
    val params: NotificationMessageBlockParams? = null
) : BaseActionBlock(NotifyInAppActionBlock::class.java.simpleName) {

    override fun getParamModels(blockType: BlockType?): List<DeviceUserConfigParamModel> {
        return listOf(
            DeviceUserConfigParamModel(
                blockType = blockType ?: BlockType.NotifyInAppActionBlock,
                paramInstance = ParamType.CAMERA1,
                devices = buildTargets()
            )
        )
    }

    private fun buildTargets(): List<DeviceModel> {
        // If params or its showCamera is null the result is an empty list, so the parameter model
        // is still returned, just with no devices.
        return params?.showCamera?.let {
            listOf(
                CameraDeviceModel(
                    deviceId = it.deviceId,
                    deviceType = DeviceType2.CAMERA,
                )
            )
        } ?: emptyList()
    }
}
