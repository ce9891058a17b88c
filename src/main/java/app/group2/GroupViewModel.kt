/*
 * Exposes a summary for one device group, combining the group with the installed smart plugs it
 * contains, and sends on or off commands to the whole group. Device data comes from the shared
 * DeviceRepository through lazily built LiveData chains, so nothing is derived until a property is
 * first read. Commands go through a GroupService, which logs the outcome and invokes the caller's
 * callback on failure.
 */
package app.group2

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.devicegroup.DeviceRepository
import app.devicegroup.SwitchableDeviceItem
import app.groups.GroupService
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.Smartplug
import devicegroup2.aggregateState
import devicegroup2.anyEnabled
import livedata.successValues
import livedata.zipPair
import logging.Logger2

class GroupViewModel(
    val groupId: String,
    private val groupService: GroupService = ServiceLocator.getValueOrThrow().getAlarmService()
) : ViewModel() {

    val group by lazy {
        DeviceRepository.findGroup(groupId)
    }

    private val devicesState by lazy {
        DeviceRepository.devices.successValues()
    }

    /**
     * Keeps only smart plugs whose service status is INSTALLED and drops every other device type
     * or status.
     */
    private val installedPlugsData by lazy {
        Transformations.map(devicesState) {
            it.filterIsInstance<Smartplug>().filter {
                it.serviceStatus == DeviceServiceStatus.INSTALLED
            }
        }
    }

    val summary by lazy {
        val switchables = Transformations.map(zipPair(group, installedPlugsData)) { (it1, it2) ->
            val group = it1
            // A plug counts only if its deviceKey is in the group's device list. For example, a
            // group of [a, b] with installed plugs a and c keeps only a.
            val installedSwitches = it2.filter {
                group.devices.contains(it.deviceKey)
            }

            // The shown type is the first match's type, a plug's if none of the group's devices is
            // an installed plug (then disabled and off).
            val type = installedSwitches.firstOrNull()?.deviceType ?: DeviceType.SMARTPLUG

            SwitchableDeviceItem(group, type, installedSwitches.anyEnabled(), installedSwitches.aggregateState())
        }

        switchables
    }

    private fun sendCommand(command: DeviceCommand, onError: () -> Unit) {
        // Success is only logged, while a failure is logged first and then reported through
        // onError.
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

    /**
     * Each command targets the group id rather than individual devices.
     */
    fun turnOn(onError: () -> Unit) = sendCommand(DeviceCommand.onCommand(), onError)
    fun turnOff(onError: () -> Unit) = sendCommand(DeviceCommand.offCommand(), onError)
}
