package auth.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.authentication.manager.ui.fragment.RalviRexFragment

class ConnectionViewModel() : ViewModel() {

    companion object SessionHolder {

        private var instance: ConnectionViewModel? = null

        /**
         * Held in the companion, so it is shared across instances and survives clearing.
         */
        private var shown = false
        fun isShown(): Boolean { return shown }
        fun setShown(value: Boolean) { shown = value }

        /**
         * Creates the shared instance on first call; every call also resets connecting to false.
         */
        @Synchronized
        fun acquire(): ConnectionViewModel? {

            if (instance == null) {
                instance = ConnectionViewModel()
            }
            setShown(true)
            // updateConnecting clears shown, so shown is false again when acquire returns. The
            // value is also reset at once, so a new observer doesn't get the last sign-in's true.
            instance?.updateConnecting(false)
            instance?.connecting?.value = false
            return instance
        }
    }


    var config: ClientAuthenticationConfigImpl? = null

    var loginHint: String? = null

    var isRetryAllowed: Boolean = false

    var isConnectable: Boolean = false

    var isFinished: Boolean = false

    val connecting = MutableLiveData<Boolean>(false)

    fun updateConnecting(value: Boolean) {
        shown = false
        connecting.postValue(value)
    }

    fun setFragmentState(results: RalviRexFragment.VisibilityData?) {}
}
