/*
 * Declares the group operations (delete, create, send command, list and update), each reporting
 * its outcome through a callback instead of a return value. ApiGroupService and FakeGroupService
 * both implement it.
 */
package app.groups

import api.client.ApiResult
import api.client.Result2
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.group.GroupId
import com.orange.smartlife.client.group.GroupParams
import devicegroup.GroupList

interface GroupService {

    fun deleteGroup2(groupId: String, onResult: (ApiResult) -> Unit)

    fun createGroup2(params: GroupParams, onResult: (Result2<GroupId>) -> Unit)

    fun sendCommand2(groupId: String, deviceCommand: DeviceCommand, onResult: (ApiResult) -> Unit)

    fun getGroups2(onResult: (Result2<GroupList>) -> Unit)

    fun updateGroup2(groupId: String, params: GroupParams, onResult: (ApiResult) -> Unit)
}
