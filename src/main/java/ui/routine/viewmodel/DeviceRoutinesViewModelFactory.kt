/*
 * Builds a DeviceRoutinesViewModel for the given device id, whatever model class is requested.
 */
package ui.routine.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DeviceRoutinesViewModelFactory(private val deviceId: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is not checked, so asking for any other class fails only where the result is
        // used.
        @Suppress("UNCHECKED_CAST")
        return DeviceRoutinesViewModel(deviceId) as T
    }
}
