/*
 * Supplies DeviceViewModel's constructor arguments, which a no-argument factory cannot; create
 * builds one from the stored device and state, cast to T.
 */
package app.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.device3.DeviceItem

class DeviceViewModelFactory(
    private val device: DeviceItem,
    private val initialState: Boolean,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DeviceViewModel(device, initialState) as T
}
