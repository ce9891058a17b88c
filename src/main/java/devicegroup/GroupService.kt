package devicegroup

import api.client.ApiResult
import api.client.Result2
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.group.GroupId
import com.orange.smartlife.client.group.GroupParams

/**
 * Every call is asynchronous and reports through onResult; calls that return no body report an
 * ApiResult.
 */
interface GroupApi {

  fun listGroups(onResult: (Result2<GroupList>) -> Unit)

  fun createGroup(params: GroupParams, onResult: (Result2<GroupId>) -> Unit)

  fun updateGroup(groupId: String, params: GroupParams, onResult: (ApiResult) -> Unit)

  fun deleteGroup(groupId: String, onResult: (ApiResult) -> Unit)

  fun sendCommand(groupId: String, deviceCommand: DeviceCommand, onResult: (ApiResult) -> Unit)

}
