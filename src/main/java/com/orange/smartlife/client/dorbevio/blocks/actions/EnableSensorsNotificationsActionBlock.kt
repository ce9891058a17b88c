/*
 * Wraps sensor parameters as an action block and turns its motion and door sensors into device
 * models for the block's single parameter model.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.BaseActionBlock
import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.device.model.DoorSensorDeviceModel
import app.device.model.MotionSensorDeviceModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnableSensorsNotificationsActionBlock(val params: SensorsActionTypeParams) : BaseActionBlock("EnableSensorsNotificationsActionBlock") {
    override fun getParamModels(blockType: BlockType?): List<BlockParamModel> =
        listOf(DeviceUserConfigParamModel(BlockType.EnableSensorsNotificationsActionBlock,
            ParamType.MOTION_DOOR_WINDOW_SENSOR1, buildNotifications()))

    /**
     * True only when both the door and the motion sensor lists are null or empty.
     */
    override fun isReady(): Boolean = with(params) {
        doorSensors.isNullOrEmpty() && motionSensors.isNullOrEmpty() }

    /**
     * Motion sensors come first, then door sensors, each copying deviceId and
     * notificationsEnabled; a null list adds nothing, so two motion sensors and one door sensor
     * give three models in that order.
     */
    fun buildNotifications(): List<DeviceModel> {
        val result = mutableListOf<DeviceModel>()
        params.motionSensors?.let { result.addAll(it.map {
            MotionSensorDeviceModel(it.deviceId, notify = it.notificationsEnabled) }) }
        params.doorSensors?.let { result.addAll(it.map {
            DoorSensorDeviceModel(it.deviceId, notify = it.notificationsEnabled) }) }
        return result
    }

}
