package app.auth

import com.orange.authentication.lowLevelApi.api.LowLevelUtils
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import auth.viewmodel.LoginViewModel

object LoginValidator {
    fun validateLogin(login: String, conf: ClientAuthenticationConfigImpl): LoginViewModel.LoginResult { // check the login
        var ret_val = LoginViewModel.LoginResult.LOGIN_OK

        if (!login.isEmpty()) {
            // the checks below use the login with spaces removed
            val login = login.replace(Regex(" "), "")
            // With phone-number-only login this returns before the email check, so an email
            // address is rejected as NOT_MSISDN.
            if (conf.hasPhoneNumberLoginOnly() && !LowLevelUtils.isMsisdn(LowLevelUtils.phoneNumberWithNumeralOnly(login), conf.countryHeader)) {
                return LoginViewModel.LoginResult.NOT_MSISDN
            }
            // if the login is neither an email nor a phone number
            if (!LowLevelUtils.isEmail(login) && !LowLevelUtils.isMsisdn(LowLevelUtils.phoneNumberWithNumeralOnly(login), conf.countryHeader)) {
                // The msisdn test here sees the numeral-only form of the login, while the email
                // test sees the login with spaces removed.
                ret_val = LoginViewModel.LoginResult.NOT_LOGIN
            }
        } else {
            // empty login
            ret_val = LoginViewModel.LoginResult.EMPTY
        }
        return ret_val
    }
}
