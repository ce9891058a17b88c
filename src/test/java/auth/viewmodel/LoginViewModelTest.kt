/*
 * Checks LoginViewModel's checking of a typed login against the sign-in config that
 * AuthenticationConfigurator sets up. submit makes a fresh view model, sets loginInput, calls
 * submitLogin and reads the LoginResult from loginState. One test sets conf.filterRule to accept
 * phone numbers only. Because JUnit builds a new instance for each test, that change does not
 * reach the other tests.
 */
package auth.viewmodel

import android.app.Application
import auth.viewmodel.LoginViewModel.LoginResult
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiFilterRule
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.maison.connectee.R
import lormebex.AuthenticationConfigurator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The login form's checks, as the app configures the sign-in (French numbers, any login type).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    /**
     * The cast to ClientAuthenticationConfigImpl gives write access to filterRule. It throws if
     * configure returns any other type.
     */
    private val conf = AuthenticationConfigurator.configure(
        ClientAuthenticationApiImplTwoScreen(RuntimeEnvironment.getApplication())
    ) as ClientAuthenticationConfigImpl

    private fun submit(login: String): LoginResult {
        val model = LoginViewModel(conf)
        model.loginInput = login
        model.submitLogin()
        // loginState is read straight after submitLogin, so the result must be set within that
        // call. Otherwise !! throws.
        return model.loginState.value!!.result
    }

    @Test
    fun emailsAndPhoneNumbersAreAccepted() {
        assertEquals(LoginResult.LOGIN_OK, submit("prenom.nom@mail.example"))
        // A French mobile number written with spaces is accepted.
        assertEquals(LoginResult.LOGIN_OK, submit("06 12 34 56 78"))
        // With a space after the dot, the text still passes as an email here.
        assertEquals(LoginResult.LOGIN_OK, submit("prenom. nom@mail.example"))
    }

    @Test
    fun anEmptyLoginAsksForOne() {
        val result = submit("")
        assertEquals(LoginResult.EMPTY, result)
        // The EMPTY result carries, in code, the string resource for its message.
        assertEquals(R.string.mc_css_login_empty_error, result.code)
    }

    @Test
    fun neitherEmailNorPhoneNumberIsRefused() {
        assertEquals(LoginResult.NOT_LOGIN, submit("prenom.nom"))
        // "0112345678" is refused. LowLevelUtilsTest shows that isMsisdn also rejects this number.
        assertEquals(LoginResult.NOT_LOGIN, submit("0112345678"))
    }

    @Test
    fun phoneNumberOnlyRefusesEmails() {
        // MOBILE_OR_MERGED turns an email into NOT_MSISDN, while a mobile number still passes.
        conf.filterRule = ClientAuthenticationApiFilterRule.MOBILE_OR_MERGED
        assertEquals(LoginResult.NOT_MSISDN, submit("prenom.nom@mail.example"))
        assertEquals(LoginResult.LOGIN_OK, submit("0612345678"))
    }

    @Test
    fun theButtonFollowsTheTypedLogin() {
        val model = LoginViewModel(conf)
        model.loginInput = "p"
        // buttonEnabled follows each assignment to loginInput with no submit: one character
        // enables the button and empty text disables it.
        assertTrue(model.buttonEnabled.value!!)
        model.loginInput = ""
        assertFalse(model.buttonEnabled.value!!)
    }

    @Test
    fun aResetIsSeenAtOnceByTheNextObserver() {
        val model = LoginViewModel(conf)
        model.loginInput = "prenom.nom@mail.example"
        model.submitLogin()
        // resetState after a submit sets the result back to NOTHING, and the new value can be read
        // at once.
        model.resetState()
        assertEquals(LoginResult.NOTHING, model.loginState.value!!.result)
    }
}
