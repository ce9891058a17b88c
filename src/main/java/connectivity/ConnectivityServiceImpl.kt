/*
 * Publishes as LiveData whether the default network has internet capability. The value is set from
 * the active network at construction and then updated by a default-network callback.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Follows the system's default network: online while it has internet capability.
 */
class ConnectivityServiceImpl(context: Context) : ConnectivityService {
    private val manager = context.getSystemService(ConnectivityManager::class.java)
    /**
     * The value is set synchronously, so online holds a value before any callback arrives; a null
     * active network gives false.
     */
    private val state = MutableLiveData(hasInternet(manager.activeNetwork))
    override val online: LiveData<Boolean> = state

    init {
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            // Network callbacks may run off the main thread, hence postValue.
            override fun onAvailable(network: Network) = state.postValue(hasInternet(network))
            override fun onLost(network: Network) = state.postValue(false)
        })
    }

    private fun hasInternet(network: Network?) =
        manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
