/*
 * Tracks a group of colored light bulbs and sends commands to the whole group. The group and the
 * installed colored bulbs from DeviceRepository are zipped into histogram, which keeps only bulbs
 * whose key is in the group's device list. Every command goes through groupService.sendCommand2,
 * and its result is logged. setMode only stores a mode that setBrightness sends later, so call it
 * before setBrightness to change the mode from its COLOR default.
 */
package app.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.device3.DeviceList
import app.devicegroup.DeviceRepository
import app.devicegroup.SwitchableDeviceItem
import app.groups.GroupService
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.ColoredLightBulbMode
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group
import devicegroup2.aggregateState
import devicegroup2.anyEnabled
import lightcolor.LightColor
import livedata.successValues
import livedata.zipPair
import logging.Logger2

class GroupLightViewModel(
        val groupId: String,
        private val groupService: GroupService = ServiceLocator.getValueOrThrow().getAlarmService()
) : ViewModel() {

    /**
     * Built on first access; groupId is fixed for this view model's lifetime, so the same group is
     * observed throughout.
     */
    val group: LiveData<Group> by lazy {
        DeviceRepository.findGroup(groupId)
    }

    private val allBulbs: LiveData<DeviceList> by lazy {
        DeviceRepository.devices.successValues()
    }

    /**
     * Each device list emitted by allBulbs is filtered again, so bulbs that become installed or
     * uninstalled show up in histogram.
     */
    private val groupBulbs by lazy {
        map(allBulbs) {
            it.filterIsInstance<ColoredLightBulb>()
                    // skip not installed bulbs
                    .filter { bulb -> bulb.serviceStatus == DeviceServiceStatus.INSTALLED }
        }
    }

    val histogram: LiveData<SwitchableDeviceItem> by lazy {
        // Only installed colored bulbs whose key is in group.devices count; the device type is
        // taken from the first of them, a bulb's if there is none.
        map(zipPair(group, groupBulbs)) { (group, bulbs) ->
            val groupLights = bulbs.filter { group.devices.contains(it.deviceKey) }
            SwitchableDeviceItem(
                    group = group,
                    deviceType = groupLights.firstOrNull()?.deviceType ?: DeviceType.COLORED_LIGHT_BULB,
                    enabled = groupLights.anyEnabled(),
                    state = groupLights.aggregateState()
            )
        }
    }

    /**
     * Never sent by itself; only setBrightness reads it.
     */
    private var mode = ColoredLightBulbMode.COLOR

    fun setMode(mode: ColoredLightBulbMode) {
        this.mode = mode
    }

    /**
     * onError defaults to doing nothing, so setColorMode and setBrightness do not report failures
     * to the caller.
     */
    private fun sendCommand(
            command: DeviceCommand,
            onError: () -> Unit = {}
    ) {
        Logger2.info("sendCommand: $command")

        // On success the callback only logs; on error it logs and then runs the caller's onError.
        groupService.sendCommand2(groupId, command) {
            it.onSuccess {
                Logger2.info("Command to group $groupId succeeded ...")
            }
            it.onError {
                Logger2.error("Command to group $groupId failed ...")
                onError()
            }
        }
    }

    fun turnOn(onError: () -> Unit) {
        sendCommand(DeviceCommand.onCommand(), onError)
    }

    fun turnOff(onError: () -> Unit) {
        sendCommand(DeviceCommand.offCommand(), onError)
    }

    fun setColorMode(colorMode: LightColor) {
        val command = when (colorMode) {
            is LightColor.HueSaturation -> DeviceCommand.colorCommand(colorMode.hue, colorMode.saturation)
            is LightColor.Temperature -> DeviceCommand.temperatureCommand(colorMode.temperature)
            else -> null
        }

        // Any LightColor other than HueSaturation or Temperature sends nothing.
        if (command != null) {
            sendCommand(command)
        }
    }

    fun setBrightness(brightness: Int) {
        // The brightness is passed on unchanged with the stored mode, with no range check here;
        // setBrightness(50) after setMode(m) sends 50 with m.
        sendCommand(DeviceCommand.colorBrightnessCommand(brightness, mode))
    }
}
