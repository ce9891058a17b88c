/*
 * Exposes one device group to the UI and sends shutter commands to it. The group and the full
 * device list come from DeviceRepository as LiveData. Shutters are filtered out of that list and
 * zipped with the group, so observers get the group paired with whether any of its member shutters
 * is enabled. Each command goes through the debouncer before groupService.sendCommand2, and a
 * failed result is logged and passed to the caller's onError.
 */
package app.groupview

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.ServiceLocator
import app.core.DelayedRunner
import app.device3.DeviceList
import app.devicegroup.DeviceRepository
import app.groups.GroupService
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.Shutter
import com.orange.smartlife.client.group.Group
import devicegroup2.anyEnabled
import livedata.zipPair
import logging.Logger2

class GroupViewModel(val groupId: String, private val groupService: GroupService = ServiceLocator.getValueOrThrow().getAlarmService(), private val debouncer: DelayedRunner = DelayedRunner(500)) : ViewModel() {

    /**
     * Lazy, so the repository lookup happens on first access and groupAndShutters reuses the same
     * LiveData.
     */
    val group: LiveData<Group> by lazy {
        DeviceRepository.findGroup(groupId)
    }

    private val allDevices: LiveData<DeviceList> by lazy {
        DeviceRepository.devicesAsLiveData()
    }

    private val groupShutters: LiveData<List<Shutter>> by lazy {
        allDevices.map { devices ->
            devices.filterIsInstance<Shutter>()
        }
    }

    /**
     * The Boolean is anyEnabled() over only those shutters whose deviceKey appears in
     * group.devices.
     */
    val groupAndShutters: LiveData<Pair<Group, Boolean>> by lazy {
        // For example, with group.devices = [a, b] and shutters a (disabled) and c (enabled), the
        // pair is group to false, because c is not in the group.
        zipPair(group, groupShutters).map { (group, shutters) ->
            group to shutters.filter { shutter ->
                group.devices.contains(shutter.deviceKey)
            }.anyEnabled()
        }
    }

    fun open(onError: () -> Unit) = sendCommand(DeviceCommand.openCommand(), onError)

    fun close(onError: () -> Unit) = sendCommand(DeviceCommand.closeCommand(), onError)

    fun stop(onError: () -> Unit) = sendCommand(DeviceCommand.stopCommand(), onError)

    fun moveToMyPosition(onError: () -> Unit) = sendCommand(DeviceCommand.myCommand(), onError)

    private fun sendCommand(command: DeviceCommand, onError: () -> Unit) {
        // groupService is called only when the debouncer runs this block, not when sendCommand is
        // called, so onError may fire well after open, close, stop or moveToMyPosition returns.
        debouncer.schedule {
            groupService.sendCommand2(groupId, command) { result ->
                result.onSuccess { Logger2.info("Command to group $groupId succeeded ...") }
                result.onError {
                    Logger2.warn("Command to group $groupId failed ...")
                    onError()
                }
            }
        }
    }
}
