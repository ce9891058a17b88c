/*
 * Keeps a working copy of one existing group's name and device keys and compares it with the
 * values captured at initialize to choose the GroupEditState to publish. initialize must run
 * first: it sets groupId and deviceType and posts LOADING. It then loads that type's devices from
 * the repository cache or from storage, publishes the selected ones and posts READY. setName and
 * setSelectedKeys change the working copy and republish state. saveGroup and deleteGroup call the
 * alarm service, and on success they update DeviceRepository before posting the final state.
 */
package devicegroups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.devicegroup.DeviceRepository
import app.device3.DeviceItem
import app.device3.DeviceList
import com.orange.labs.smartfamily.groups.edit.GroupEditState
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group
import com.orange.smartlife.client.group.GroupParams

class GroupEditViewModel : ViewModel() {
    /**
     * groupId and deviceType are set only in initialize, so calling saveGroup or deleteGroup
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var groupId: String
    private lateinit var deviceType: DeviceType

    private val mutableState = MutableLiveData<GroupEditState>()
    /**
     * The original name and keys are baselines from initialize that updateState compares the edits
     * against.
     */
    private var originalName = ""
    private var name = ""
    private var originalKeys: List<DeviceKey> = listOf()
    private var selectedKeys: List<DeviceKey> = listOf()
    private var devices: List<DeviceItem> = listOf()

    private val mutableFilteredDevices = MutableLiveData<List<DeviceItem>>()

    val state: LiveData<GroupEditState>
        get() = mutableState

    val filteredDevices: MutableLiveData<List<DeviceItem>>
        get() = mutableFilteredDevices

    val groupName: String
        get() = name

    val selectedDeviceKeys: List<DeviceKey>
        get() = selectedKeys

    private fun loadDevicesFromServer(onReady: () -> Unit) {
        ServiceLocator.getValueOrThrow().getStorageRepo().getCurrentDevice { res ->
            res.onSuccess { devicesList ->
                filterDevicesByType(devicesList, onReady)
            }
            // On failure devices keeps its previous value, which is empty on first load, so the
            // screen still reaches READY with an empty filtered list.
            res.onError {
                onReady()
            }
        }
    }

    private fun filterDevicesByType(devicesList: DeviceList, onReady: () -> Unit) {
        devices = devicesList.filter { it.deviceType == deviceType }
        onReady()
    }

    private fun postState(newState: GroupEditState) {
        mutableState.value = newState
    }

    private fun updateState() {
        // A change to either the name or the key set yields DATA_MODIFIED, and editing back to the
        // original values returns READY.
        if (name != originalName || !sameKeys(selectedKeys, originalKeys)) {
            postState(GroupEditState.DATA_MODIFIED)
        } else {
            postState(GroupEditState.READY)
        }
    }

    private fun updateFilteredDevices() {
        mutableFilteredDevices.value =
            devices.filter { isDeviceInKeys(it, selectedKeys) }
    }

    /**
     * This compares the lists as sets, so order and duplicates are ignored: [a, b] and [b, a, a]
     * count as the same keys.
     */
    private fun sameKeys(list: List<DeviceKey>, list1: List<DeviceKey>): Boolean {
        return list.containsAll(list1) && list1.containsAll(list)
    }

    private fun isDeviceInKeys(item: DeviceItem, keys: List<DeviceKey>): Boolean {
        return keys.any { item.deviceKey == it }
    }

    // Uses the cached device list when present, otherwise fetches it.
    private fun loadDevices(onReady: () -> Unit) {
        val devicesList =
            DeviceRepository.devices.value?.data
        // The cache is used only when the repository already holds data; otherwise the list comes
        // from the storage repository.
        if (null != devicesList) {
            filterDevicesByType(devicesList, onReady)
        } else {
            loadDevicesFromServer(onReady)
        }
    }

    fun setName(selectedName: String) {
        when {
            // Invalid input posts an error state but leaves name unchanged, so a later save sends
            // the last valid name. A 31-character name fails and a 30-character name passes.
            selectedName.length > MAX_NAME_LENGTH -> postState(GroupEditState.DATA_MODIFIED_TOO_LONG_ERROR)
            selectedName.isEmpty() -> postState(GroupEditState.DATA_MODIFIED_EMPTY_ERROR)
            else -> {
                name = selectedName
                updateState()
            }
        }
    }

    fun setSelectedKeys(bulbsKeys: List<DeviceKey>) {
        // Setting the keys refreshes filteredDevices before state so that observers see the new
        // selection together with its modified flag.
        this.selectedKeys = bulbsKeys
        updateFilteredDevices()
        updateState()
    }

    fun saveGroup() {
        postState(GroupEditState.UPDATE_IN_PROGRESS)
        val params = GroupParams(name, selectedKeys)
        ServiceLocator.getValueOrThrow().getAlarmService().updateGroup2(groupId, params) { res ->
            res.onSuccess {
                // The local cache changes only after the server accepts the update, and it uses
                // the current name and selected keys.
                DeviceRepository.updateGroup(Group(groupId, groupName, selectedDeviceKeys))
                postState(GroupEditState.UPDATED)
            }
            res.onError {
                postState(GroupEditState.UPDATE_ERROR)
            }
        }
    }

    fun deleteGroup() {
        postState(GroupEditState.DELETE_IN_PROGRESS)
        ServiceLocator.getValueOrThrow().getAlarmService().deleteGroup2(groupId) { res ->
            res.onSuccess {
                // The group is removed locally only after the server confirms the delete; on error
                // the cache is left untouched.
                DeviceRepository.removeGroup(groupId)
                postState(GroupEditState.DELETED)
            }
            res.onError {
                postState(GroupEditState.DELETE_ERROR)
            }
        }
    }

    fun initialize(groupId: String, deviceType: DeviceType, name: String, devicesKeys: List<DeviceKey>) {
        this.groupId = groupId
        this.deviceType = deviceType
        originalName = name
        this.name = name
        selectedKeys = devicesKeys
        originalKeys = devicesKeys

        postState(GroupEditState.LOADING)
        loadDevices {
            updateFilteredDevices()
            // This posts READY directly, without comparing against the original values, once the
            // selected devices have been published.
            mutableState.value = GroupEditState.READY
        }
    }

    companion object {
        private const val MAX_NAME_LENGTH = 30
    }
}
