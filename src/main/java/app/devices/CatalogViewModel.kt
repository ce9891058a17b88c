package app.devices

import app.automation.rules.DeviceType2
import app.blockparams.toDeviceTypeList
import app.core.Resource
import app.device3.DeviceItem
import app.device3.DeviceList
import app.devicegroup.DeviceRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.orange.smartlife.client.device.DeviceServiceStatus
import livedata.errorMessages
import livedata.successValues

/**
 * [ViewModel] for managing devices in catalog
 */
open class CatalogViewModel() : ViewModel() {

    /**
     * Get underlying [Resource] which holds the states (loading, success and error)
     */
    private val deviceServiceResult: MutableLiveData<Resource<DeviceList>>

    /**
     * Get latest device list
     */
    private val devices: LiveData<DeviceList>

    /**
     * Get user message in case there is an error and in UI debug mode.
     * Can be displayed as toast.
     */
    private val userMessage: LiveData<String>

    /**
     * Rebuilt as a new list on every emission of devices, keeping only INSTALLED items.
     */
    private val installedDevices: LiveData<List<DeviceItem>>

    init {
        // DeviceRepository is a shared object, so every instance of this view model reads the same
        // device LiveData.
        val deviceRepository = DeviceRepository
        // The loading and error states stay in this source. The derived LiveData below only see
        // success values and error messages.
        deviceServiceResult = deviceRepository.devices
        // Need to make sure that 'devices' has been fetched by the deviceRepository observing it.
        if (deviceServiceResult.value?.data == null)
            deviceRepository.refresh()
        devices = deviceServiceResult.successValues()
        userMessage = deviceServiceResult.errorMessages()
        installedDevices = Transformations.map(devices) { list ->
            list.filterTo(ArrayList()) { DeviceServiceStatus.INSTALLED == it.serviceStatus }
        }
    }

    fun getInstalledDevices(): LiveData<List<DeviceItem>> = installedDevices

    fun getUserMessage(): LiveData<String> = userMessage

    /**
     * Each call returns a new LiveData. The types are converted again on every emission, and only
     * installed devices are ever matched.
     */
    fun filterByDeviceTypes(catalogDeviceTypes : List<DeviceType2>): LiveData<List<DeviceItem>> {
        return Transformations.map(installedDevices) { devices ->
            val types = catalogDeviceTypes.toDeviceTypeList()
            devices.filterTo(ArrayList()) { it.deviceType in types }
        }
    }
}
