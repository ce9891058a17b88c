package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import com.orange.labs.smartfamily.cgu.AcceptState

/**
 * Accepts the terms of service for CGUAcceptActivity: ACCEPTING_CGU while the request runs, then
 * its outcome.
 */
class CguViewModel : ViewModel() {
    private val state = MutableLiveData<AcceptState>()

    fun acceptState(): LiveData<AcceptState> = state

    fun acceptCgu() {
        state.postValue(AcceptState.ACCEPTING_CGU)
        ServiceLocator.getValueOrThrow().getStorage().acceptTerms { result ->
            result.onSuccess { state.postValue(AcceptState.CGU_ACCEPTED) }
            result.onError { state.postValue(AcceptState.ERROR_WHILE_ACCEPTING_CGU) }
        }
    }
}
