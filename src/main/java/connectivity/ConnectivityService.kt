package connectivity

import androidx.lifecycle.LiveData

/**
 * Whether the device can reach the network, kept up to date for the screens and the services.
 */
interface ConnectivityService {
    val online: LiveData<Boolean>
}
