/*
 * Builds the device-state view model with the device and starting position given to the factory,
 * since the default factory cannot pass constructor arguments.
 */
package app.devicestate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bulb.params.ShutterPosition2
import app.device3.DeviceItem

/**
 * Renseigne l'état initial du device state.
 */
class DeviceStateViewModelFactory(private val device: DeviceItem, private val position: ShutterPosition2)
    : ViewModelProvider.NewInstanceFactory() {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class gets a DeviceStateViewModel, so asking for another type fails with a
        // ClassCastException where the result is used.
        return DeviceStateViewModel(device, position) as T
    }

}
