/*
 * Holds the state of the three-step group creation flow (chosen type, checked devices and name),
 * then performs the creation call. Installed devices from DeviceRepository feed both
 * selectableTypes and filteredDevices, and groupType filters the latter. createGroup needs
 * groupName set first and reports progress through creationState.
 */
package app.groupcreation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.ServiceLocator
import app.device3.DeviceItem
import app.devicegroup.DeviceRepository
import com.orange.labs.smartfamily.groups.creation.CreationStatus
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group
import com.orange.smartlife.client.group.GroupParams
import livedata.zipPair

class GroupCreationViewModel(
    private val supportedGroupTypes: List<DeviceType> = listOf(
        DeviceType.COLORED_LIGHT_BULB,
        DeviceType.SHUTTER,
        DeviceType.SMARTPLUG,
    ),
    private val servicesProvider: ServiceLocator = ServiceLocator.getValueOrThrow()
) : ViewModel() {
    //region step 1 : group type
    private val installedDevices by lazy {
        // Keeps only devices whose service status is INSTALLED; every derived list below starts
        // from this.
        DeviceRepository.devicesAsLiveData().map { list ->
            list.filter { it.serviceStatus == DeviceServiceStatus.INSTALLED }
        }
    }

    val selectableTypes by lazy {
        // Maps each supported type to whether at least two installed devices have it. For example,
        // one shutter and three plugs give SHUTTER false and SMARTPLUG true.
        installedDevices.map { devices ->
            supportedGroupTypes.map { it to devices.hasAtLeastOfType(2, it) }.toMap()
        }
    }

    val groupType = MutableLiveData(DeviceType.COLORED_LIGHT_BULB)

    //endregion

    //region step 2 : device selection
    val filteredDevices: LiveData<List<DeviceItem>> =
        zipPair(groupType, installedDevices)
            .map { (type, devices) ->
                devices.filter { it.deviceType == type }
            }

    var selectedDevices: List<DeviceItem> = emptyList()
    //endregion

    //region step 3 : group name
    var groupName: String? = null
    //endregion

    //region creation
    private val mutableCreationState = MutableLiveData(CreationStatus.NOT_CREATED)
    val creationState: LiveData<CreationStatus>
        get() = mutableCreationState

    fun createGroup(onSuccess: (tag: String, deviceType: DeviceType) -> Unit) {
        // With no name set, returns without posting any state or calling the service.
        val name = groupName ?: return
        mutableCreationState.postValue(CreationStatus.CREATING)
        val params = GroupParams(name, selectedDevices.map { it.deviceKey })
        servicesProvider.getAlarmService().createGroup2(params) { result ->
            result.onSuccess {
                mutableCreationState.postValue(CreationStatus.DONE)
                // Adds the new group to the repository with the id from the result and the name
                // and devices that were sent.
                DeviceRepository.addGroup(Group(groupId = it.groupId, name = params.name, devices = params.devices))
                // Reads groupType when the result arrives, not when creation started.
                onSuccess(it.groupId, groupType.value!!)
            }
            result.onError { mutableCreationState.postValue(CreationStatus.ERROR) }
        }
    }
    //endregion

    fun selectGroupType(deviceType: DeviceType) {
        // Sets value directly, so this must run on the main thread, unlike the postValue calls.
        this.groupType.value = deviceType
    }

    fun refreshInstalledDevices() {
        DeviceRepository.refresh()
    }

    private fun List<DeviceItem>.hasAtLeastOfType(minimum: Int, deviceType: DeviceType) =
        count { it.deviceType == deviceType } >= minimum
}
