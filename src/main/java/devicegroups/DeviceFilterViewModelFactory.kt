/*
 * Passes the device type given to the factory into DeviceFilterViewModel's constructor; create
 * ignores the requested class and casts that view model to T.
 */
package devicegroups

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.orange.smartlife.client.device.DeviceType

class DeviceFilterViewModelFactory(private val deviceType: DeviceType) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DeviceFilterViewModel(deviceType) as T
    }
}
