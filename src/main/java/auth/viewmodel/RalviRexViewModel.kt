/*
 * Drives SSO sign-in. An SsoLoginController is built with this object as both its availability and
 * authentication listener. Connect, password and save calls go to the controller, and its
 * callbacks come back as ConnectEvent values on events. Saved accounts are loaded into accounts
 * once, at construction. connectAccount and removeAccount edit that list in place and publish the
 * affected index, so the view can update that row. Callbacks use setValue and must arrive on the
 * main thread, while loadAccounts and resetEvents post their values.
 */
package auth.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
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
import app.account.Account
import app.auth4.SsoLoginController

class RalviRexViewModel(
        private val context: Context,
        val config: ClientAuthenticationConfigImpl,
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

    /**
     * For AUTHENT_SSO_OK, message is the token. For the other callback events, message is the
     * current selection and data carries the error text or the location.
     */
    inner class ConnectEvent(
        val type: EventType,
        val message: String?,
        val data: String?
    )

    var listener: ClientAuthenticationApiListener? = null

    var displayName: String = ""

    /** Only an enforced sign-in ("login_enforced") sets a display name. */
    val isEnforced: Boolean get() = displayName.isNotEmpty()

    var filterRule: ClientAuthenticationApiFilterRule? = null

    var currentLogin: String = ""

    var selectedLogin: String? = null

    var rememberedLogin: String? = null

    var isAutoConnect: Boolean = false

    /**
     * Written only by connect, then reused by connectWithPassword and saveLogin.
     */
    private var rememberLogin: Boolean = false
    val isRememberLogin: Boolean get() = rememberLogin

    var staySignedIn: Boolean = false

    val enforcementMessage: String get() = config.enforcementMessage

    fun canUseLogin(value: String): Boolean =
        connectionManager.isSsoAvailable(value)

    val loginEnabled = MutableLiveData<Boolean>(false)

    val accounts = MutableLiveData<MutableList<Account>>()

    val events = MutableLiveData<ConnectEvent>()

    /**
     * This is initialised before connectedIndex and removedIndex, and it receives this as both
     * listeners while the object is still under construction.
     */
    private val connectionManager = SsoLoginController(ctx = context, conf = config, ralviRexAvailableListener = this, client = this)

    val connectedIndex = MutableLiveData<Int>()

    val removedIndex = MutableLiveData<Int>()

    /**
     * This runs after all properties above exist. Because loadAccounts posts, accounts.value stays
     * null until the main thread applies the post, so hasNoAccounts is true until then.
     */
    init { loadAccounts() }

    /**
     * Requires a non-empty login that is not among the loaded accounts, and
     * hasPhoneNumberLoginOnly must be false. While accounts is still null, any non-empty login
     * passes the account check.
     */
    fun canAutoConnect(): Boolean =
        currentLogin.isNotEmpty() && isNewLogin(currentLogin) && !config.hasPhoneNumberLoginOnly()

    /**
     * usage picks startLogin; otherwise startRalviRexLogin runs. Both get the same stayConnected
     * flag.
     */
    fun connect(value: String, usage: Boolean, stayConnected: Boolean) {
        rememberLogin = stayConnected
        if (usage) connectionManager.startLogin(value, stayConnected)
        else connectionManager.startRalviRexLogin(value, stayConnected)

    }

    /**
     * Passes the rememberLogin stored by the last connect, the current staySignedIn value and the
     * password flow mode.
     */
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

    override fun available(displayName: String) {
        val selection =
            if (!LowLevelUtils.isEmail(SsoLoginController.Helper.currentSelection()))
                SsoLoginController.Helper.currentSelection() else displayName
        events.setValue(ConnectEvent(EventType.MC_AVALAIBLE, selection, null))
    }

    override fun unavailable(err: ClientAuthenticationApiErrorData.MCAuthenticationApiErrorData) {
        // FIRST_CONNECT is sent only for MC_FIRST_CONNECT with a non-empty location, and that
        // location goes in data. Every other case, including MC_FIRST_CONNECT without a location,
        // is reported as MC_UNAVALAIBLE.
        if (ClientAuthenticationApiErrorData.MCAuthenticationApiErrorData.MC_FIRST_CONNECT == err && !TextUtils.isEmpty(err.get_location())) {
            err.get_location()
            events.setValue(ConnectEvent(EventType.FIRST_CONNECT, SsoLoginController.Helper.currentSelection(),
                err.get_location()))
        } else events.setValue(ConnectEvent(EventType.MC_UNAVALAIBLE,
            SsoLoginController.Helper.currentSelection(), null))
    }

    /**
     * Nothing happens while accounts is null, and an index outside the list throws. Otherwise the
     * controller drops the identifier's SSO account, and the entry's flags are cleared before its
     * index is published.
     */
    fun connectAccount(identifier: String, index: Int) {
        val account = accounts.value?.get(index)
        if (account != null) {
            connectionManager.removeSsoAccount(identifier)
            account.isConnected = false
            account.autoConnect = false
            connectedIndex.value = index
        }
    }

    /**
     * The row is removed in place without re-posting accounts. If accounts is null, the removal is
     * skipped but the index is still published. loginEnabled turns true once no account remains.
     */
    fun removeAccount(identifier: String, index: Int) {
        connectionManager.onSsoAccountSelected(identifier)
        val accounts = this.accounts.value
        accounts?.removeAt(index)
        removedIndex.value = index
        loginEnabled.value = hasNoAccounts()
    }

    fun resetEvents() {
        // This is posted rather than set, so it is applied later on the main thread and replaces
        // any event set in between.
        events.postValue(ConnectEvent(EventType.NOTHING, null, null))
    }

    fun hasDefaultStaySignedIn(): Boolean = config.hasDefaultStaySignedOptIn()

    fun hasNoAccounts(): Boolean = accounts.value.isNullOrEmpty()

    fun loadAccounts() { accounts.postValue(SsoLoginController.Helper.buildSelectionItems(context)) }

    /**
     * Only these two fields are reset. The controller and all LiveData keep their contents.
     */
    override fun onCleared() {
        super.onCleared()
        currentLogin = ""
        displayName = ""
    }
    /**
     * This is true when no loaded account has this login, and also while accounts is null, since
     * the filter then yields null.
     */
    private fun isNewLogin(value: String): Boolean =
        accounts.value?.filter { filterItem -> filterItem.login == value }.isNullOrEmpty()
}
