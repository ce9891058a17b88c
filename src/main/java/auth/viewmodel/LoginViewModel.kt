package auth.viewmodel

import com.orange.maison.connectee.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.LoginValidator
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl

class LoginViewModel(
    val config: ClientAuthenticationConfigImpl
) : ViewModel() {

    /**
     * One instance per process: the config passed on later calls is ignored once the first
     * instance exists.
     */
    companion object InstanceHolder {

        private var instance: LoginViewModel? = null
        @Synchronized
        fun getOrCreate(conf: ClientAuthenticationConfigImpl): LoginViewModel? {
            if (instance == null) {
                instance = LoginViewModel(conf)
            }
            return instance
        }
    }

    private var loginState = MutableLiveData<LoginEvent>()
    /**
     * Starts true, matching sessionOpen's initial value.
     */
    private var loading = MutableLiveData<Boolean>(true)

    private var loginInput: String = ""
    private var sessionOpen: Boolean = true

    /**
     * Non-negative codes are string resources shown to the user; -1 means there is no message.
     */
    enum class LoginResult(private val code: Int) {
        LOGIN_OK(-1),
        NOT_MSISDN(R.string.mc_login_error_invalidFormat),
        NOT_LOGIN(R.string.mc_login_error_invalidFormat),
        EMPTY(R.string.mc_css_login_empty_error),
        NOTHING(-1);

        fun getCode(): Int {
            return code
        }
    }

    inner class LoginEvent(private val result: LoginResult) {
        fun getResult(): LoginResult { return result }
    }

    fun setLoginInput(value: String) {
        loginInput = value
        updateButtonEnabled()
    }

    private val buttonEnabled = MutableLiveData<Boolean>()

    private fun updateButtonEnabled() {
        buttonEnabled.value = loginInput.isNotEmpty()
    }

    fun getButtonEnabled(): LiveData<Boolean> = buttonEnabled

    /**
     * postValue delivers later on the main thread, so a setValue made in between can be
     * overwritten by NOTHING.
     */
    fun resetState() {
        loginState.postValue(LoginEvent(LoginResult.NOTHING))
    }

    fun submitLogin() {
        val result = LoginValidator.validateLogin(loginInput, config)

        loginState.value = LoginEvent(result)
    }

    /**
     * The instance lives on in the companion after clearing and is handed to the next owner, so
     * reset its state here.
     */
    override fun onCleared() {
        super.onCleared()
        setSessionOpen(true)
        setLoginInput("")
    }

    /**
     * loading mirrors sessionOpen; setValue must run on the main thread.
     */
    fun setSessionOpen(isSessionOpened: Boolean) {
        sessionOpen = isSessionOpened
        loading.value = isSessionOpened
    }

    private val savedLogin = MutableLiveData<String>()
    fun setSavedLogin(login: String) { savedLogin.value = login }

    fun getSavedLogin(): LiveData<String> = savedLogin
    fun getLoginInput(): String = loginInput
    fun getCurrentLogin(): String? = config.login

    fun getShortSessionWarning(): String = config.shortSessionWarning
    fun getShortSessionWarningTitle(): String = config.shortSessionWarningTitle

    fun getLoginState(): LiveData<LoginEvent> { return loginState }
    fun getLoading(): LiveData<Boolean> { return loading }
    /**
     * Shown only while the session is closed and the config has warning text.
     */
    fun isSessionWarningVisible(): Boolean =
        !sessionOpen && getShortSessionWarning().isNotEmpty()
    fun isSessionOpen(): Boolean = sessionOpen
}
