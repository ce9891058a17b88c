/*
 * Builds a set-shutters action from the devices stored under the SHUTTERS parameter, splitting
 * them by device type into shutters and awnings.
 */
package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.SetShuttersActionBlock
import app.automation.rules.BlockType
import app.blockparams.BlockParamsBase
import app.blockparams.toDorbevioShutterStates
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.automation.rules.DeviceType2
import com.orange.smartlife.client.dorbevio.blocks.actions.ShuttersActionTypeParams

internal class SetShuttersBlockFactory : BlockParamsBase<SetShuttersActionBlock>() {
    override fun createEmptyBlock() = SetShuttersActionBlock(ShuttersActionTypeParams())

    override fun createBlock(userConfigParams: List<BlockParamModel>): SetShuttersActionBlock =
        SetShuttersActionBlock(buildShuttersParams(userConfigParams))

    /**
     * Reads the devices list of the DeviceUserConfigParamModel stored for SetShuttersActionBlock
     * and SHUTTERS.
     */
    private fun selectShutterConfigs(params: List<BlockParamModel>): List<DeviceModel> {
        return findUserConfigParamModel<DeviceUserConfigParamModel>(
            params,
            BlockType.SetShuttersActionBlock,
            ParamType.SHUTTERS
        )
            .devices
    }

    private fun buildShuttersParams(allParams: List<BlockParamModel>): ShuttersActionTypeParams {
        val configs = selectShutterConfigs(allParams)
        // Each group is filtered by deviceType before conversion, and devices of any other type
        // are dropped. An empty group becomes null, so two shutters and no awnings give
        // ShuttersActionTypeParams with two states and null.
        val shutters = configs.filter { it.deviceType == DeviceType2.SHUTTER }.toDorbevioShutterStates().takeIf { it.isNotEmpty() }
        val awnings = configs.filter { it.deviceType == DeviceType2.AWNING }.toDorbevioShutterStates().takeIf { it.isNotEmpty() }
        return ShuttersActionTypeParams(shutters, awnings)
    }
}
