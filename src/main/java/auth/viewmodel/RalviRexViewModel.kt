package auth.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.biometric.BiometricAuthHandler
import com.orange.authentication.lowLevelApi.api.LowLevelUtils
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiFilterRule
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.api.MobileConnetAvailableApiListener
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.authentication.manager.ui.fragment.RalviRexFragment
import model.Account
import app.auth4.SsoLoginController

class RalviRexViewModel(
        private val context: Context,
        private val config: ClientAuthenticationConfigImpl,
        owner: LifecycleOwner
    ) : ViewModel(),
    MobileConnetAvailableApiListener,
    ClientAuthenticationApiListener {

    enum class EventType {
        AUTHENT_SSO_KO,
        AUTHENT_SSO_OK,
        MC_UNAVALAIBLE,
        MC_AVALAIBLE,
        FIRST_CONNECT,
        NOTHING
    }

    inner class ConnectEvent(
        private val message: EventType,
        private val data: String?,
        private val  type: String?
    ) {
        fun getMessage(): String? { return data }
        fun getData(): String? { return type }
        fun getType(): EventType { return message }
    }

    private var listener: ClientAuthenticationApiListener? = null
    fun setListener(value: ClientAuthenticationApiListener?) { listener = value }
    fun getListener(): ClientAuthenticationApiListener? = listener

    private var displayName: String = ""
    fun setDisplayName(value: String) { displayName = value }
    fun getDisplayName(): String = displayName

    private var filterRule: ClientAuthenticationApiFilterRule? = null
    fun setFilterRule(value: ClientAuthenticationApiFilterRule?) { filterRule = value }
    fun getFilterRule(): ClientAuthenticationApiFilterRule? = filterRule

    private var currentLogin: String = ""
    fun setCurrentLogin(value: String) { currentLogin = value }
    fun getCurrentLogin(): String = currentLogin

    private var selectedLogin: String? = null
    fun setSelectedLogin(value: String?) { selectedLogin = value }
    fun getSelectedLogin(): String? = selectedLogin

    private var rememberedLogin: String? = null
    fun setRememberedLogin(value: String?) { rememberedLogin = value }
    fun getRememberedLogin(): String? = rememberedLogin

    private var autoConnect: Boolean = false
    fun setAutoConnect(value: Boolean) { autoConnect = value }
    fun isAutoConnect(): Boolean = autoConnect

    private var rememberLogin: Boolean = false
    fun isRememberLogin(): Boolean = rememberLogin

    private var staySignedIn: Boolean = false
    fun setStaySignedIn(value: Boolean) { staySignedIn = value }
    fun isStaySignedIn(): Boolean = staySignedIn

    fun getEnforcementMessage(): String = config.enforcementMessage
    fun getConfig(): ClientAuthenticationConfigImpl = config

    fun canUseLogin(value: String): Boolean =
        connectionManager.isSsoAvailable(value)

    private val loginEnabled = MutableLiveData<Boolean>(false)
    fun getLoginEnabled(): LiveData<Boolean> = loginEnabled

    private val accounts = MutableLiveData<MutableList<Account>>()
    fun getAccounts(): LiveData<MutableList<Account>> = accounts

    private val events = MutableLiveData<ConnectEvent>()
    fun getEvents(): LiveData<ConnectEvent> = events

    /**
     * Receives this as both listeners while later properties such as connectedIndex are still
     * unassigned.
     */
    private val connectionManager = SsoLoginController(ctx = context, conf = config, available = this, api = this)

    private val connectedIndex = MutableLiveData<Int>()
    fun getConnectedIndex(): LiveData<Int> = connectedIndex

    private val removedIndex = MutableLiveData<Int>()
    fun getRemovedIndex(): LiveData<Int> = removedIndex

    /**
     * Must stay below accounts and connectionManager: property initializers run in order, and
     * loadAccounts needs them assigned.
     */
    init { loadAccounts() }

    /**
     * For example, "a" with accounts not loaded yet and no phone-only restriction gives true.
     */
    fun canAutoConnect(): Boolean =
        currentLogin.isNotEmpty() && isNewLogin(currentLogin) && !config.hasPhoneNumberLoginOnly()

    /**
     * rememberLogin is kept so connectWithPassword and saveLogin reuse the same choice.
     */
    fun connect(value: String, usage: Boolean, stayConnected: Boolean) {
        rememberLogin = stayConnected
        if (usage) connectionManager.startLogin(value)
        else connectionManager.startRalviRexLogin(value, stayConnected)

    }

    fun connectWithPassword(value: String) =
        connectionManager.startLoginWithUsage(value, rememberLogin, staySignedIn, BiometricAuthHandler.FlowMode.PWD)

    fun saveLogin(value: String) {
        connectionManager.saveLogin(value, rememberLogin)
    }

    override fun OnAuthenticationSuccess(token: String?) =
        events.setValue(ConnectEvent(EventType.AUTHENT_SSO_OK, token, null))

    override fun OnAuthenticationError(error_msg: String) =
        events.setValue(ConnectEvent(EventType.AUTHENT_SSO_KO, SsoLoginController.Helper.currentSelection(), error_msg))

    override fun started() {}

    override fun authentError(visibilityData: RalviRexFragment.VisibilityData) {}

    /**
     * Uses the last selected value unless it is an email address, in which case the display name
     * is used.
     */
    override fun available(displayName: String) {
        val selection =
            if (!LowLevelUtils.isEmail(SsoLoginController.Helper.currentSelection()))
                SsoLoginController.Helper.currentSelection() else displayName
        events.setValue(ConnectEvent(EventType.MC_AVALAIBLE, selection, null))
    }

    override fun unavailable(err: ClientAuthenticationApiErrorData.MCAuthenticationApiErrorData) {
        // FIRST_CONNECT needs a non-empty location; every other error becomes MC_UNAVALAIBLE.
        if (ClientAuthenticationApiErrorData.MCAuthenticationApiErrorData.MC_FIRST_CONNECT == err && !TextUtils.isEmpty(err.get_location())) {
            err.get_location()
            events.setValue(ConnectEvent(EventType.FIRST_CONNECT, SsoLoginController.Helper.currentSelection(),
                err.get_location()))
        } else events.setValue(ConnectEvent(EventType.MC_UNAVALAIBLE,
            SsoLoginController.Helper.currentSelection(), null))
    }

    fun connectAccount(identifier: String, index: Int) {
        // get throws on an out-of-range index; null here only means accounts are not loaded.
        val account = accounts.value?.get(index)
        if (account != null) {
            connectionManager.removeSsoAccount(identifier)
            account.isConnected = false
            account.autoConnect = false
            connectedIndex.value = index
        }
    }

    /**
     * removeAt throws on an out-of-range index; loginEnabled becomes true once the list is empty.
     */
    fun removeAccount(identifier: String, index: Int) {
        connectionManager.onSsoAccountSelected(identifier)
        val accounts = getAccounts().value
        accounts?.removeAt(index)
        removedIndex.value = index
        loginEnabled.value = hasNoAccounts()
    }

    /**
     * postValue arrives later on the main thread, so it can overwrite an event set in between.
     */
    fun resetEvents() {
        events.postValue(ConnectEvent(EventType.NOTHING, null, null))
    }

    fun hasDefaultStaySignedIn(): Boolean = config.hasDefaultStaySignedOptIn()

    fun hasNoAccounts(): Boolean = accounts.value.isNullOrEmpty()

    /**
     * Posted, so accounts.value stays null until the main thread handles it; hasNoAccounts is true
     * meanwhile.
     */
    fun loadAccounts() { accounts.postValue(SsoLoginController.Helper.buildSelectionItems(context)) }

    /**
     * Clears values that setters may have filled since construction.
     */
    override fun onCleared() {
        super.onCleared()
        currentLogin = ""
        displayName = ""
    }
    /**
     * True when no account has this login, and also while accounts is still null.
     */
    private fun isNewLogin(value: String): Boolean =
        accounts.value?.filter { filterItem -> filterItem.login == value }.isNullOrEmpty()
}
