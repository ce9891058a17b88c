/*
 * Holds the device under installation: loadDevice feeds a repository LiveData into a mediator, and
 * saveDevice persists the device and publishes it at once.
 */
package app.install

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.device3.DeviceItem
import app.devicegroup.DeviceRepository

class DeviceViewModel(app: Application) : AndroidViewModel(app) {
    private val deviceLiveData = MediatorLiveData<DeviceItem>()
    val device: LiveData<DeviceItem>
        get() = deviceLiveData

    fun loadDevice(id: String) {
        // postValue delivers repository updates asynchronously on the main thread.
        deviceLiveData.addSource(DeviceRepository.findDevice(id)) { device: DeviceItem? -> deviceLiveData.postValue(device)}
    }
    fun saveDevice(device: DeviceItem) {
        DeviceRepository.updateDevice(device)
        // Setting value directly publishes synchronously, so this call needs the main thread.
        deviceLiveData.value = device
    }
}
