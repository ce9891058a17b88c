/*
 * Keeps the home installation's devices, groups and connection status in LiveData holders that
 * screens observe and that other code updates. Data arrives in bulk from fetchAll or loadGroups,
 * and in single changes from the update, add, remove and event methods, each of which publishes a
 * fresh Resource.success value. Lookups such as findDevice, findGroup, isDeviceMissing and
 * getGroupItems derive their streams from these holders. attach must run before loadGroups,
 * because it sets the services provider. Events on the bus set the installation status.
 */
package app.devicegroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import app.ServiceLocator
import app.core.Resource
import app.devtool.AppEvent
import app.devtool.EventBus
import app.devtool.EventListener

import api.client.ApiError

import com.orange.labs.smartfamily.HomeEvent
import com.orange.smartlife.client.device.DeviceEvent
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.HomeInstallationStatus
import com.orange.smartlife.client.device.Installation
import com.orange.smartlife.client.group.Group

import app.device3.DeviceItem
import app.device3.DeviceList
import app.device3.DeviceUpdate
import app.device3.ResultCallback
import app.device3.ResultState
import app.device3.SwitchableDevice

import devicegroup.GroupList

import devicegroup2.aggregateState
import devicegroup2.anyEnabled
import devicegroup2.typeIndex

import livedata.successValues
import livedata.zipPair

/**
 * Holds the devices and groups of the home installation as LiveData<Resource<...>>.
 */
object DeviceRepository : EventListener {
    /**
     * Moves through loading, success and error states; fetchAll and needsRefresh read its status
     * to decide whether a request is already running.
     */
    lateinit var devices: MutableLiveData<Resource<DeviceList>>
    lateinit var groups: MutableLiveData<Resource<GroupList>>
    lateinit var homeInstallationStatus: MutableLiveData<HomeInstallationStatus>

    /**
     * Derived from devices in initialize, so it is rebuilt whenever the holders are recreated.
     */
    lateinit var lastDeviceEvent: LiveData<DeviceEvent?>

    /**
     * Set by attach; reading it earlier throws because the property is lateinit.
     */
    lateinit var getServicesProvider: () -> ServiceLocator

    init {
        // Runs on first access to the object, so every holder exists before any method reads it.
        initialize()
    }

    /**
     * Applies a loaded installation to the repository.
     */
    fun applyInstallation(installation: Installation) {
        devices.value = Resource.success(installation.devices)
        groups.value = Resource.success(installation.groups)
        homeInstallationStatus.value = installation.status
    }

    /**
     * Returns the devices as LiveData<DeviceList> (unwrapped from Resource).
     */
    fun devicesAsLiveData(): LiveData<DeviceList> = devices.successValues()

    /**
     * Returns the groups as LiveData<GroupList> (unwrapped from Resource).
     */
    private fun groupsData(): LiveData<GroupList> = groups.successValues()

    /**
     * Replaces the device with the same id, or adds the device if it isn't in the list yet.
     */
    fun updateDevice(device: DeviceItem) {
        // A missing holder or missing data returns early without publishing. For example, with ids
        // [a, b] and incoming b, the result is [a, new b], while incoming c gives [a, b, c].
        val list = devices.value?.data?.let { deviceList ->
            if (deviceList.any { item -> item.deviceKey.id == device.deviceKey.id }) {
                deviceList.map { item -> if (item.deviceKey.id == device.deviceKey.id) device else item }
            } else {
                deviceList + device
            }
        } ?: return
        devices.value = Resource.success(DeviceList(list))
    }

    /**
     * Updates the name, location and, where supported, the usage of a single device.
     * Safe no-op if the device isn't found.
     */
    fun updateDeviceDetails(deviceKey: DeviceKey, name: String, location: String, usage: String) {
        val current = devices.value ?: return
        val list = current.data ?: return
        val item = list.firstOrNull { it.deviceKey == deviceKey } ?: return
        // The existing item is changed in place, and the same list instance is then republished.
        item.installationPin = name
        item.installationCode = location
        // Only items that implement ResultCallback receive the usage string; for all other items
        // it is ignored.
        if (item is ResultCallback) {
            item.onResult(usage)
        }
        devices.value = Resource.success(list)
    }

    /**
     * Replaces a group in the repository.
     */
    fun updateGroup(group: Group) {
        // The mapping keeps the list length, so a group id that is not present leaves the contents
        // unchanged but still publishes them.
        val list = groups.value?.data?.map {
            if (it.groupId == group.groupId) group else it
        } ?: return
        groups.value = Resource.success(GroupList(list))
    }

    /**
     * Applies a device event to the device it belongs to.
     */
    fun applyDeviceEvent(event: DeviceUpdate) {
        val currentList = devices.value?.data ?: return
        // Only the first item that claims the event handles it. When no item matches, nothing is
        // published.
        val match = currentList.firstOrNull { item -> item.isEventForDevice(event) }
        if (match != null) {
            match.handleEvent(event)
            devices.value = Resource.success(currentList)
        }
    }

    /**
     * Stores the services provider and subscribes to LIVEBOX_CHANGE events.
     */
    fun attach(getServicesProvider: () -> ServiceLocator) {
        this.getServicesProvider = getServicesProvider
        // Registers this object for LIVEBOX_CHANGE events only; onEvent receives them.
        EventBus.subscribe(this, HomeEvent.LIVEBOX_CHANGE)
    }

    fun addGroup(group: Group) {
        // A null holder counts as an empty list. Duplicate group ids are not checked.
        val list = (groups.value?.data ?: emptyList()) + group
        groups.value = Resource.success(GroupList(list))
    }

    /**
     * Removes a device from the local repository.
     */
    fun removeDevice(deviceKey: DeviceKey) {
        val list = devices.value?.data ?: return
        val item = list.firstOrNull { it.deviceKey == deviceKey } ?: return
        // Removes the item from the current list in place, then publishes it.
        list.remove(item)
        devices.value = Resource.success(list)
    }

    /**
     * Removes a group from the local repository.
     */
    fun removeGroup(groupId: String) {
        // Does nothing when no group data has been loaded yet.
        val list = groups.value?.data?.filter { it.groupId != groupId } ?: return
        groups.value = Resource.success(GroupList(list))
    }

    fun findDevice(deviceId: String): LiveData<DeviceItem?> {
        // The same holder is returned on every emission. It is posted to only when a match exists,
        // so a device that disappears leaves its last value in place.
        val w = MutableLiveData<DeviceItem?>()
        return devices.switchMap { res ->
            res.data?.firstOrNull { it.deviceKey.id == deviceId }?.let { w.postValue(it) }
            w
        }
    }

    override fun onEvent(event: AppEvent) {
        (event.payload as? ResultState)?.let { result ->
            when (result) {
                is ResultState.Ok -> {
                    homeInstallationStatus.value = HomeInstallationStatus.OK
                }
                is ResultState.Failure -> {
                    homeInstallationStatus.value = HomeInstallationStatus.ERROR_LIVEBOX_DISCONNECTED
                }
            }
        }
    }

    fun refresh() {
        // Calls fetchAll only when needsRefresh reports that devices are absent and not being
        // loaded.
        if (needsRefresh()) {
            fetchAll()
        }
    }

    private fun needsRefresh(): Boolean {
        val resource = devices.value
        // No value at all gives true. Data that is null while the status is LOADING gives false,
        // so a request in flight is not repeated.
        return resource == null || (resource.data == null && resource.status != Resource.Status.LOADING)
    }

    fun findGroup(groupId: String): LiveData<Group> {
        // Behaves like findDevice: a group id that is never found leaves the result without any
        // value.
        val w = MutableLiveData<Group>()
        return groups.switchMap { res ->
            res.data?.firstOrNull { it.groupId == groupId }?.let { w.postValue(it) }
            w
        }
    }

    fun getGroupItems(): LiveData<List<GroupDeviceEntry>> {
        // Emits when groups and devices both have success values and zipPair pairs them.
        return Transformations.map(
            zipPair(groupsData(), devicesAsLiveData())
        ) { (groups, deviceList) ->
            groups.mapNotNull { group ->
                val matchingDevices = deviceList
                    .filter { it.deviceKey in group.devices }
                // Groups with no matching devices are dropped. The first matching device sets the
                // entry's type, which the list is then sorted by.
                if (matchingDevices.isEmpty()) null else createItem(matchingDevices.first().deviceType, group, matchingDevices)
            }
                .sortedBy { typeIndex(it.deviceType) }
        }
    }

    fun isDeviceMissing(deviceId: String): LiveData<Boolean> {
        val w = MutableLiveData<Boolean>()
        return devices.switchMap { res ->
            res.data?.let { deviceList ->
                val found = deviceList.firstOrNull { it.deviceKey.id == deviceId }
                // Emits only once device data exists; true means no device carries the id.
                w.postValue(found == null)
            }
            w
        }
    }

    /**
     * Loads the groups from the alarm service and publishes them.
     * postAction receives null on success or the error.
     */
    fun loadGroups(postAction: (ApiError?) -> Unit) {
        getServicesProvider()
            .getAlarmService().getGroups2 {
                it.onSuccess { loadedGroups: GroupList ->
                    postGroups(loadedGroups)
                    postAction(null)
                }
                it.onError { error ->
                    postAction(error)
                }
            }
    }

    /**
     * Fetches the full installation (groups + devices) and populates the repository,
     * emitting the loading and error states itself.
     */
    fun fetchAll(onComplete: (Boolean) -> Unit = {}) {
        // Guard: skip if already loading
        if (devices.value?.status == Resource.Status.LOADING) return

        // Marking both holders as loading before the request makes the guard above and
        // needsRefresh skip repeated calls.
        devices.value = Resource.loadingWith(devices.value)
        groups.value = Resource.loadingWith(groups.value)

        InstallationHelper.loadInstallation { res ->
            res.onSuccess {
                applyInstallation(it)
                onComplete(true)
            }
            res.onError {
                // On failure both holders get empty lists with the service error name as the
                // message. The status is set to OK and the caller receives false.
                devices.value = Resource.error(it.serviceError.name, DeviceList())
                groups.value = Resource.error(it.serviceError.name, GroupList())
                homeInstallationStatus.value = HomeInstallationStatus.OK
                onComplete(false)
            }
        }
    }

    private fun createItem(deviceType: DeviceType, group: Group, devices: List<DeviceItem>) = when (deviceType) {
        // Light bulbs and smart plugs also carry the combined switch state of their switchable
        // members. Every other type gets a plain entry.
        DeviceType.COLORED_LIGHT_BULB,
        DeviceType.SMARTPLUG -> SwitchableDeviceItem(
            group, deviceType,
            devices.anyEnabled(),
            devices.filterIsInstance<SwitchableDevice>().aggregateState()
        )

        else -> GroupDeviceEntry(
            group,
            deviceType,
            devices.anyEnabled()
        )
    }

    /**
     * Replaces the current groups list without modifying devices.
     */
    private fun postGroups(groupList: GroupList) {
        // Wraps the list in a new GroupList before publishing it.
        groups.value = Resource.success(GroupList(groupList))
    }

    /**
     * Creates fresh LiveData holders for devices, groups and the installation status.
     */
    fun initialize() {
        // Creates new holder instances. Observers attached to the previous holders stop receiving
        // updates.
        devices = MutableLiveData()
        groups = MutableLiveData()
        lastDeviceEvent = devices.map { res -> res.data?.findLatestEvent() }
        // The status starts as OK until an event or a load changes it.
        homeInstallationStatus = MutableLiveData(HomeInstallationStatus.OK)
    }
}
