/*
 * Keeps the connector list for the third-party accounts screen and publishes its load state as
 * LiveData. loadConnectors asks the camera service for connectors and turns each result into a
 * state. showLoading posts LOADING on its own and does not start a load.
 */
package settings.thirdparty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.ThirdPartyLoadState
import com.orange.smartlife.client.connectorplatform.Connector

/**
 * Class to handle the data that will be used in the Third party account screen.
 */
class ThirdPartyAccountsViewModel : ViewModel() {

    /**
     * Resolved once, when the view model is created.
     */
    private val repository: ServiceLocator = ServiceLocator.getValueOrThrow()
    private val state = MutableLiveData<ThirdPartyLoadState>()
    private var connectors: List<Connector> = ArrayList()

    fun getConnectors(): List<Connector> {
        return connectors
    }

    /**
     * Loads the third party accounts and publishes the load state.
     */
    fun loadConnectors() {
        repository.getCamera().getConnectors {
            it.onSuccess { connectors ->
                if (connectors.isEmpty()) {
                    // An empty result leaves the previously stored connectors in place.
                    state.postValue(ThirdPartyLoadState.NO_THIRD_PARTY_ACCOUNT)
                } else {
                    // Stored before the state is posted, so an observer reacting to LOADED reads
                    // the new list from getConnectors.
                    setConnectors(connectors)
                    state.postValue(ThirdPartyLoadState.THIRD_PARTY_ACCOUNTS_LOADED)
                }
            }
            it.onError {
                state.postValue(ThirdPartyLoadState.ERROR_WHEN_LOADING_THIRD_PARTY_ACCOUNT)
            }
        }
    }

    fun getState(): LiveData<ThirdPartyLoadState> {
        return state
    }

    fun setConnectors(connectors: List<Connector>) {
        this.connectors = connectors
    }

    fun showLoading() {
        // postValue hands the value to the main thread later; if another state is posted before it
        // is dispatched, observers receive only the later one.
        state.postValue(ThirdPartyLoadState.LOADING)
    }
}
