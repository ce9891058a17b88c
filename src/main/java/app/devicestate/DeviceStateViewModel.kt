/*
 * Holds the device and a live shutter position, seeded with an initial value, for observers to
 * watch and update.
 */
package app.devicestate

import androidx.lifecycle.ViewModel
import app.bulb.params.ShutterPosition2
import app.device3.DeviceItem
import app.devices.ValidatedLiveData

class DeviceStateViewModel(val device: DeviceItem, initial: ShutterPosition2) : ViewModel() {

    val state = ValidatedLiveData(initial)

    /**
     * The `with` block is needed because the parameter shadows the property, so `setValue` acts on
     * the held live data rather than the argument.
     */
    fun setState(state: ShutterPosition2) = with(this.state) {
        setValue(state)
    }

}
