/*
 * Implements GroupService by passing each of the five operations to a GroupApi and handing its
 * result straight to the caller's callback, with no mapping, retry or caching. The GroupApi is
 * either injected or built by the secondary constructor.
 */
package app.groups

import api.client.ApiResult
import api.client.HeadersProvider
import api.client.Result2
import app.core.LogcatLogger
import app.core.NonProductionCheck
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.group.GroupId
import com.orange.smartlife.client.group.GroupParams
import devicegroup.GroupApi
import devicegroup.GroupList
import devicegroup.GroupServiceImpl

class ApiGroupService(private val groupApi: GroupApi) : GroupService {

    /**
     * Builds the GroupApi from the base URL, the production flag from NonProductionCheck,
     * LogcatLogger and the given header provider, which supplies the auth headers.
     */
    constructor(baseUrl: String, authHeaders: HeadersProvider) : this(
        GroupServiceImpl.create(baseUrl, NonProductionCheck.isProduction(), LogcatLogger, authHeaders)
    )

    override fun deleteGroup2(groupId: String, onResult: (ApiResult) -> Unit) {
        groupApi.deleteGroup(groupId) {
            onResult(it)
        }
    }

    override fun createGroup2(params: GroupParams, onResult: (Result2<GroupId>) -> Unit) =
        groupApi.createGroup(params) { onResult(it) }

    override fun sendCommand2(groupId: String, deviceCommand: DeviceCommand, onResult: (ApiResult) -> Unit) {
        groupApi.sendCommand(groupId, deviceCommand) {
            onResult(it)
        }
    }

    override fun getGroups2(onResult: (Result2<GroupList>) -> Unit) = groupApi.listGroups { onResult(it) }

    override fun updateGroup2(groupId: String, params: GroupParams, onResult: (ApiResult) -> Unit) =
        groupApi.updateGroup(groupId, params) { onResult(it) }
}
