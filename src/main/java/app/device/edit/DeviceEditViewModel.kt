/*
 * Keeps the edit form for one device (name, location and usage) and publishes a status that the
 * screen observes. initialize must run first: it fills the lateinit fields and records the
 * original values that later edits are compared against. Each select call changes one field and
 * recomputes READY or DATA_MODIFIED. updateDevice and deleteDevice call the service with
 * callbacks, copy a success into DeviceRepository and post the final state.
 */
package app.device.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.analytics.ReportingManager
import app.device.DeviceKind
import app.device2.DeviceService
import app.devicegroup.DeviceRepository
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType

class DeviceEditViewModel(
    private val deviceService: DeviceService = ServiceLocator.getValueOrThrow().getStorageRepo(),
    private val reportingManager: ReportingManager = ServiceLocator.getValueOrThrow().getPushService()
) : ViewModel() {
    /**
     * Reading this or deviceTag before initialize throws UninitializedPropertyAccessException;
     * getErrorType reads deviceTag.
     */
    lateinit var deviceType: DeviceType
    private var deviceId: String = ""
    private var originalName: String = ""
    private var name: String = ""
    private var originalUsage: String? = null
    private var originalLocation: String = ""
    /**
     * True only when initialize got a non-null usage; selectUsage never changes it.
     */
    private var usageSet = false

    lateinit var deviceTag: DeviceKind
    /**
     * Starts as "" because originalLocation is still "" here; initialize sets both.
     */
    private var location: String = originalLocation
    private var usage: String? = originalUsage

    /**
     * Stays DECT_ULE until initialize, so isDectOrTuyaGroup returns true before then.
     */
    private var deviceGroup = DeviceGroup.DECT_ULE

    private val status = MutableLiveData<DeviceEditState>()

    init {
        // Set with value rather than postValue, so observers see LOADING at once.
        status.value = DeviceEditState.LOADING
    }

    fun initialize(deviceType: DeviceType, deviceTag: DeviceKind, deviceGroup: DeviceGroup, deviceId: String, name: String, location: String, usage: String?) {
        this.deviceType = deviceType
        this.deviceTag = deviceTag
        this.deviceGroup = deviceGroup
        this.deviceId = deviceId
        originalName = name
        this.name = originalName
        originalLocation = location
        this.location = originalLocation
        originalUsage = usage
        this.usage = originalUsage
        usageSet = usage != null

        status.value = DeviceEditState.READY
    }

    fun selectName(selectedName: String) {
        when {
            // A rejected name leaves the stored name as it was: a 31-character entry posts
            // TOO_LONG_ERROR and keeps the previous name. The next valid entry calls refreshStatus
            // again.
            selectedName.length > 30 -> setStatus(DeviceEditState.DATA_MODIFIED_TOO_LONG_ERROR)
            selectedName.isEmpty() -> setStatus(DeviceEditState.DATA_MODIFIED_EMPTY_ERROR)
            else -> {
                name = selectedName
                refreshStatus()
            }
        }
    }

    fun selectLocation(selectedLocation: String) {
        location = selectedLocation
        refreshStatus()
    }

    private fun refreshStatus() {

        // Compares against the values from initialize, so changing a location from "Kitchen" to
        // "Hall" and back to "Kitchen" returns READY.
        if (location == originalLocation && usage == originalUsage && name == originalName) {
            setStatus(DeviceEditState.READY)
        } else {
            setStatus(DeviceEditState.DATA_MODIFIED)
        }
    }

    fun selectUsage(selectedUsage: String) {
        usage = selectedUsage
        refreshStatus()
    }

    fun updateDevice() {
        val key =  DeviceKey(deviceId, deviceGroup)

        // A null usage is sent as "", and the repository gets the same value.
        val usageValue = usage ?: ""
        setStatus(DeviceEditState.UPDATE_IN_PROGRESS)
        deviceService.updateDeviceDetails(key, name, location, usageValue) { result ->
            result.onSuccess {
                // name and location are read again when the callback runs, while usageValue was
                // fixed before the request.
                DeviceRepository.updateDeviceDetails(key, getName(), getLocation(), usageValue)
                setStatus(DeviceEditState.UPDATED)
            }

            // Kinds with no error category are not reported, but UPDATE_ERROR is still posted.
            result.onError { getErrorType()?.let { reportingManager.onError(it, ErrorCause.DEVICE_UPDATE_FAILED) }
                setStatus(DeviceEditState.UPDATE_ERROR)
            }
        }
    }

    fun deleteDevice() {
        setStatus(DeviceEditState.DELETE_IN_PROGRESS)
        val key =  DeviceKey(deviceId, deviceGroup)
        deviceService.disconnectDevice(key) { result ->
            result.onSuccess {
                DeviceRepository.removeDevice(key)
                setStatus(DeviceEditState.DELETED)
            }
            result.onError {
                getErrorType()?.let { reportingManager.onError(it, ErrorCause.DEVICE_DELETE_FAILED) }
                setStatus(DeviceEditState.DELETE_ERROR)
            }
        }
    }

    /**
     * Maps several device brands onto one category; any kind not listed gives null.
     */
    private fun getErrorType() = when (deviceTag) {

        DeviceKind.DIMMABLE_LIGHT_BULB, DeviceKind.HUE_DIMMABLE_LIGHT_BULB, DeviceKind.TUYA_DIMMABLE_LIGHT_BULB -> ErrorCategory.DIMMABLE_LIGHT_BULB
        DeviceKind.COLORED_LIGHT_BULB, DeviceKind.HUE_COLORED_LIGHT_BULB, DeviceKind.TUYA_COLORED_LIGHT_BULB -> ErrorCategory.COLORED_LIGHT_BULB
        DeviceKind.WATER_LEAK_SENSOR -> ErrorCategory.WATER_LEAK_SENSOR
        DeviceKind.DOOR_WINDOW_SENSOR -> ErrorCategory.DOOR_SENSOR
        DeviceKind.MOTION_SENSOR -> ErrorCategory.MOTION_SENSOR
        DeviceKind.SMARTPLUG, DeviceKind.HUE_SMARTPLUG, DeviceKind.TUYA_SMARTPLUG -> ErrorCategory.SMARTPLUG
        DeviceKind.WALL_SWITCH -> ErrorCategory.WALL_SWITCH
        else -> null
    }

    fun setStatus(status: DeviceEditState) {
        // postValue lets service callbacks set the status from any thread. If several values are
        // posted before the main thread runs, observers may see only the last one.
        this.status.postValue(status)
    }

    fun getLocation(): String = location

    fun getName(): String = name

    fun getUsage(): String? = usage

    fun getStatus(): LiveData<DeviceEditState> = status

    fun isUsageSet() = usageSet

    fun isDectOrTuyaGroup(): Boolean {
        return deviceGroup == DeviceGroup.DECT_ULE || deviceGroup == DeviceGroup.TUYA_BY_ORANGE
    }

    companion object
}
