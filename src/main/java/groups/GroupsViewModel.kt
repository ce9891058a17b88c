/*
 * Forwards the group list and reload requests to the shared DeviceRepository, keeping no state of
 * its own.
 */
package groups

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import api.client.ApiError
import app.devicegroup.GroupDeviceEntry
import app.devicegroup.DeviceRepository

class GroupsViewModel : ViewModel() {

    /**
     * Fetched once on first access and then reused.
     */
    val groups: LiveData<List<GroupDeviceEntry>> by lazy { DeviceRepository.getGroupItems() }

    fun loadGroups(postAction: (ApiError?) -> Unit) {
        DeviceRepository.loadGroups(postAction)
    }

}
