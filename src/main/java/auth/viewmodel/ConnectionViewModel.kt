package auth.viewmodel

import androidx.lifecycle.LiveData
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
            // updateConnecting clears shown, so shown is false again when acquire returns.
            instance?.updateConnecting(false)
            return instance
        }
    }


    private var connectable: Boolean = false
    private var retryAllowed: Boolean = false

    private var config: ClientAuthenticationConfigImpl? = null
    fun setConfig(conf: ClientAuthenticationConfigImpl?) { config = conf }
    fun getConfig(): ClientAuthenticationConfigImpl? = config

    private var loginHint: String? = null
    fun getLoginHint(): String? = loginHint
    fun setLoginHint(value: String?) { loginHint = value }

    fun isRetryAllowed(): Boolean = retryAllowed
    fun setRetryAllowed(value: Boolean) { retryAllowed = value }

    fun isConnectable(): Boolean = connectable
    fun setConnectable(value: Boolean) { connectable = value }

    private var finished: Boolean = false
    fun isFinished(): Boolean = finished
    fun setFinished(value: Boolean) { finished = value }

    private val connecting = MutableLiveData<Boolean>(false)

    fun updateConnecting(value: Boolean) {
        shown = false
        connecting.postValue(value)
    }

    fun getConnecting(): LiveData<Boolean> { return connecting }
    fun setFragmentState(results: RalviRexFragment.VisibilityData?) {}
}
