/*
 * Holds the latest connector fetch as a Resource in a LiveData and exposes only its successful
 * values through connectors. resetConnectorsResult swaps in a new, empty LiveData, so observers of
 * the old instance get no further updates.
 */
package app.devicegroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ServiceLocator
import app.connector.platform2.ConnectorList
import app.core.Resource
import livedata.successValues

object ConnectorRepository {

    /**
     * A getter, so each read derives from whichever connectorsResult is current.
     */
    val connectors: LiveData<ConnectorList>
        get() = connectorsResult.successValues()

    lateinit var connectorsResult: MutableLiveData<Resource<ConnectorList>>

    init {
        resetConnectorsResult()
    }

    fun refreshConnectors() {
        ServiceLocator.getValueOrThrow().getCamera().getConnectors {
            it.onSuccess { connectors ->
                connectorsResult.value = Resource.success(connectors)
            }
            it.onError {
                connectorsResult.value = Resource.error("Error")
            }
        }
    }

    fun resetConnectorsResult() {
        connectorsResult = MutableLiveData()
    }
}
