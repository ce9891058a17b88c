/*
 * Keeps sign-in form state in one process-wide LoginViewModel. Typed text drives buttonEnabled,
 * and submitLogin runs LoginValidator and publishes the outcome as a LoginEvent. isSessionOpen
 * drives loading. Every setter that touches LiveData uses setValue, so callers must be on the main
 * thread.
 */
package auth.viewmodel

import com.orange.maison.connectee.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.LoginValidator
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl

class LoginViewModel(
    val config: ClientAuthenticationConfigImpl
) : ViewModel() {

    companion object InstanceHolder {

        private var instance: LoginViewModel? = null
        @Synchronized
        fun getOrCreate(conf: ClientAuthenticationConfigImpl): LoginViewModel? {
            // Later calls ignore conf, so the config from the first call stays in use for the life
            // of the process.
            if (instance == null) {
                instance = LoginViewModel(conf)
            }
            return instance
        }
    }

    val loginState = MutableLiveData<LoginEvent>()
    /**
     * Starts true, matching isSessionOpen's initial value.
     */
    val loading = MutableLiveData<Boolean>(true)

    /**
     * code holds a string resource id for the error message. LOGIN_OK and NOTHING carry -1
     * instead, and NOT_MSISDN and NOT_LOGIN share one string.
     */
    enum class LoginResult(val code: Int) {
        LOGIN_OK(-1),
        NOT_MSISDN(R.string.mc_login_error_invalidFormat),
        NOT_LOGIN(R.string.mc_login_error_invalidFormat),
        EMPTY(R.string.mc_css_login_empty_error),
        NOTHING(-1)
    }

    inner class LoginEvent(val result: LoginResult)

    var loginInput: String = ""
        set(value) {
            field = value
            updateButtonEnabled()
        }

    val buttonEnabled = MutableLiveData<Boolean>()

    private fun updateButtonEnabled() {
        // Any non-empty text enables the button. For example, typing "a" gives true, and clearing
        // the field gives false.
        buttonEnabled.value = loginInput.isNotEmpty()
    }

    /**
     * Set at once, so observers attached right after see NOTHING, not the last result.
     */
    fun resetState() {
        loginState.value = LoginEvent(LoginResult.NOTHING)
    }

    fun submitLogin() {
        val result = LoginValidator.validateLogin(loginInput, config)

        loginState.value = LoginEvent(result)
    }

    /**
     * The companion still holds this object after clearing. The next getOrCreate therefore returns
     * it with input emptied and isSessionOpen, and so loading, back to true.
     */
    override fun onCleared() {
        super.onCleared()
        isSessionOpen = true
        loginInput = ""
    }

    /**
     * loading mirrors isSessionOpen; setValue must run on the main thread.
     */
    var isSessionOpen: Boolean = true
        set(isSessionOpened) {
            field = isSessionOpened
            loading.value = isSessionOpened
        }

    val savedLogin = MutableLiveData<String>()
    fun setSavedLogin(login: String) { savedLogin.value = login }

    val currentLogin: String? get() = config.login

    val shortSessionWarning: String get() = config.shortSessionWarning
    val shortSessionWarningTitle: String get() = config.shortSessionWarningTitle

    /**
     * This is true only while the session is closed and the config supplies a non-empty warning
     * text.
     */
    val isSessionWarningVisible: Boolean
        get() = !isSessionOpen && shortSessionWarning.isNotEmpty()
}
