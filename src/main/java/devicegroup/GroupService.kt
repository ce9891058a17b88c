package devicegroup

import api.client.ApiResult
import apiclient.VoidResult
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.group.GroupId
import com.orange.smartlife.client.group.GroupParams

/**
 * Every call is asynchronous and reports through onResult; calls that return no body report a
 * VoidResult.
 */
interface GroupService {

  fun listGroups(onResult: (ApiResult<GroupList>) -> Unit)

  fun createGroup(params: GroupParams, onResult: (ApiResult<GroupId>) -> Unit)

  fun updateGroup(groupId: String, params: GroupParams, onResult: (VoidResult) -> Unit)

  fun deleteGroup(groupId: String, onResult: (VoidResult) -> Unit)

  fun sendCommand(groupId: String, deviceCommand: DeviceCommand, onResult: (VoidResult) -> Unit)

}
