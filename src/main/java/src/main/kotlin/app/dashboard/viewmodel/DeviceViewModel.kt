/*
 * Holds one DeviceItem and its observable state, seeded with initialState when constructed.
 */
package app.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import app.device3.DeviceItem
import app.devices.ValidatedLiveData

class DeviceViewModel(
    val device: DeviceItem,
    initialState: Boolean
) : ViewModel() {

    val state = ValidatedLiveData(initialState)
}
