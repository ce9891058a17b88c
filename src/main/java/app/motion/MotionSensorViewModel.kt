/*
 * Holds a motion sensor's enabled state for the UI and sends enable or disable commands through
 * the device service. initialize must run before setPower, because it sets the lateinit key, and
 * it only takes effect once. setPower updates powerState at once, and commandResult is posted only
 * when the command fails.
 */
package app.motion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.device2.DeviceService
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.MotionSensor

class MotionSensorViewModel(
    private val deviceService: DeviceService = ServiceLocator.getValueOrThrow().getStorageRepo()
) : ViewModel() {
    private lateinit var deviceKey: DeviceKey

    private var deviceLoaded: Boolean = false

    private val _powerState = MutableLiveData<Boolean>()
    val powerState: LiveData<Boolean> get() = _powerState

    private val _commandResult = MutableLiveData<Boolean>()
    val commandResult: LiveData<Boolean> get() = _commandResult

    fun setPower(power: Boolean) {
        deviceService.setDeviceEnabled(deviceKey, power) { result ->
            // Nothing to do on success
            result.onSuccess {
            }
            result.onError {
                // The posted value is the requested power, not a success flag.
                _commandResult.postValue(power)
            }
        }
        _powerState.postValue(power)
    }

    fun initialize(device: MotionSensor) {
        if (!deviceLoaded) {
            deviceKey = device.deviceKey
            deviceLoaded = true
            // A null notificationEnabled counts as off.
            _powerState.setValue(device.notificationEnabled == true)
        }
    }
}
