/*
 * Turns the sensors a user picked under MOTION_DOOR_WINDOW_SENSOR1 into an
 * enable-sensors-notifications action. createBlock looks up that device config, splits its devices
 * into door and motion sensor states, and wraps both lists in SensorsActionTypeParams.
 */
package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.EnableSensorsNotificationsActionBlock
import app.automation.rules.BlockType
import app.blockparams.BlockParamsBase
import app.blockparams.toDoorSensorStates
import app.blockparams.toMotionSensorStates
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.SensorsActionTypeParams

internal class EnableSensorsNotificationsBlockFactory : BlockParamsBase<EnableSensorsNotificationsActionBlock>() {
    /**
     * The empty block wraps SensorsActionTypeParams built with its default arguments.
     */
    override fun createEmptyBlock() = EnableSensorsNotificationsActionBlock(SensorsActionTypeParams())

    override fun createBlock(userConfigParams: List<BlockParamModel>): EnableSensorsNotificationsActionBlock =
        EnableSensorsNotificationsActionBlock(buildSensorsParams(userConfigParams))

    /**
     * Reads the devices of the DeviceUserConfigParamModel stored for this block type and
     * parameter.
     */
    private fun selectSensorConfigs(params: List<BlockParamModel>): List<DeviceModel> {
        return findUserConfigParamModel<DeviceUserConfigParamModel>(
            params,
            BlockType.EnableSensorsNotificationsActionBlock,
            ParamType.MOTION_DOOR_WINDOW_SENSOR1
        )
            .devices
    }

    private fun buildSensorsParams(allParams: List<BlockParamModel>): SensorsActionTypeParams {
        val sensors = selectSensorConfigs(allParams)

        // An empty list becomes null, so two motion sensors and no door sensors give null for the
        // door sensors rather than an empty list.
        val doorSensors = sensors.toDoorSensorStates().takeIf { it.isNotEmpty() }
        val motionSensors = sensors.toMotionSensorStates().takeIf { it.isNotEmpty() }

        return SensorsActionTypeParams(doorSensors, motionSensors)
    }
}
