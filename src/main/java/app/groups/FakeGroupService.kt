/*
 * Serves group operations from an in-memory list that is loaded from a bundled JSON asset, so
 * group features work without a backend. The list is read on first access and then changed in
 * place by create, update and delete, so edits last as long as this instance does. Each method
 * logs its call and answers through delayResponse. sendCommand passes the command to
 * handleDeviceCommand for each device of the group.
 */
package app.groups

import android.content.Context
import api.client.ApiResult
import api.client.Result2
import app.device2.MockDeviceService
import client.BaseDeviceService
import client.MoshiProvider
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.group.Group
import com.orange.smartlife.client.group.GroupId
import com.orange.smartlife.client.group.GroupParams
import devicegroup.GroupList
import logging.Logger2
import okio.Buffer
import java.util.UUID

class FakeGroupService(context: Context, fakeDeviceService: MockDeviceService) : BaseDeviceService(context),
    GroupService {
    /**
     * Parsed once, on first use, and the !! throws if the asset parses to null. The methods below
     * rely on GroupList supporting in-place removal and insertion.
     */
    private val groups: GroupList by lazy {
        var result = context.assets.open("mock/getGroups.json").buffered().use { input ->
            val adapter = MoshiProvider.moshi.adapter(GroupList::class.java)
            adapter.fromJson(Buffer().readFrom(input))!!
        }

        // Keep only the groups whose devices all belong to the fake installation
        if (fakeDeviceService.filterEnabled) {
            // A group is kept only if every one of its device keys is in the installation. For
            // example, with installed keys A and B, a group with A and C is dropped. A group with
            // no devices is kept, because all() is true on an empty list.
            val deviceKeys = fakeDeviceService.installation.devices.map { d -> d.deviceKey }
            result = GroupList(result.filter { g ->
                g.devices.all { deviceKey -> deviceKey in deviceKeys }
            })
        }

        result
    }

    override fun deleteGroup2(groupId: String, onResult: (ApiResult) -> Unit) {
        Logger2.log("deleteGroup()")
        // An unknown id removes nothing but still gets a response.
        groups.removeAll { it.groupId == groupId }
        delayResponse(onResult)
    }

    override fun createGroup2(params: GroupParams, onResult: (Result2<GroupId>) -> Unit) {
        Logger2.log("createGroup()")
        // A random UUID becomes the new id that is returned to the caller.
        val group = Group(
            groupId = UUID.randomUUID().toString(),
            name = params.name,
            devices = params.devices
        )
        groups += group

        delayResponse(onResult, GroupId(group.groupId))
    }

    override fun sendCommand2(groupId: String, deviceCommand: DeviceCommand, onResult: (ApiResult) -> Unit) {
        Logger2.log("sendCommand() - ${groupId} ${deviceCommand.commandType} ${deviceCommand.payload}")
        // The lookup and dispatch run inside the block given to delayResponse. An unknown id or an
        // empty group sends nothing.
        delayResponse(onResult) {
            val group = groups.firstOrNull { it.groupId == groupId }
            group?.devices?.forEach { handleDeviceCommand(deviceCommand, it) }
        }
    }

    override fun getGroups2(onResult: (Result2<GroupList>) -> Unit) {
        Logger2.log("getGroups()")
        delayResponse(onResult, groups)
    }

    override fun updateGroup2(groupId: String, params: GroupParams, onResult: (ApiResult) -> Unit) {
        Logger2.log("updateGroup()")
        // Replacing at the same index keeps the group's position in the list. An unknown id
        // changes nothing but still gets a response.
        val index = groups.indexOfFirst { it.groupId == groupId }
        if (index != -1) {
            val group = groups.removeAt(index)
            groups.add(index, group.copy(name = params.name, devices = params.devices))
        }

        delayResponse(onResult)
    }
}
