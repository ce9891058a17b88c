package sensor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.device2.DeviceService
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DoorSensor

/**
 * Notification switch of a door sensor: shows the requested state at once and reports, through
 * expectedNotification, the state whose update failed.
 */
class DoorSensorViewModel(
    private val deviceService: DeviceService = ServiceLocator.getValueOrThrow().getStorageRepo()
) : ViewModel() {
    private lateinit var deviceKey: DeviceKey

    private var sensorLoaded: Boolean = false

    private val _notification = MutableLiveData<Boolean?>()
    val notification: LiveData<Boolean?> get() = _notification

    private val _expectedNotification = MutableLiveData<Boolean>()
    val expectedNotification: LiveData<Boolean> get() = _expectedNotification

    fun updateNotification(enabled: Boolean) {
        deviceService.setDeviceEnabled(deviceKey, enabled) { result ->
            result.onError {
                _expectedNotification.postValue(enabled)
            }
        }
        _notification.postValue(enabled)
    }

    fun setSensor(sensor: DoorSensor) {
        // Only the first sensor sets the state, so a later refresh does not undo a pending change.
        if (!sensorLoaded) {
            deviceKey = sensor.deviceKey
            sensorLoaded = true
            _notification.setValue(sensor.notificationEnabled)
        }
    }
}
