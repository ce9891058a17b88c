package settings.thirdparty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.DeleteState

/**
 * Base class for account delete view model.
 * Contains the basic workflow for deleting the account.
 *
 * Subclasses must implement [connectorId].
 *
 */
abstract class AccountDeleteViewModel : ViewModel() {

    private val state = MutableLiveData<DeleteState>()

    /**
     * Starts at READY, so observers see a state before any delete is requested.
     */
    init {
        state.setValue(DeleteState.READY)
    }

    /**
     * Deletes an account.
     */
    fun deleteAccount() {
        // DELETE_IN_PROGRESS is set before the request is sent. The callback later replaces it
        // with DELETED or DELETE_ERROR.
        state.postValue(DeleteState.DELETE_IN_PROGRESS)

        ServiceLocator.getValueOrThrow().getCamera().disconnect(connectorId()) {
            it.onSuccess {
                state.postValue(DeleteState.DELETED)
            }
            it.onError {
                state.postValue(DeleteState.DELETE_ERROR)
            }
        }
    }

    /**
     * Id of the connector to delete. It is read each time deleteAccount runs.
     */
    abstract fun connectorId(): String

    fun getState(): LiveData<DeleteState> {
        return state
    }
}
