/*
 * Checks that LowLevelAuthenticationUsingVolley, when told of a failed sign-in, reads an error
 * code from a WTResponse in the error's message and gives its listeners the matching error.
 * failureOf puts the message on an error constant, calls notifyAuthenticationFailure and returns
 * what the listener got. Only INVALIDCREDENTIALS is expected to be replaced.
 */
package com.orange.authentication.lowLevelApi.impl

import android.app.Application
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiErrorData
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A refused sign-in whose WT API answer carries an error code is told to the listeners as the
 * error that code means.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WtErrorMappingTest {

    private fun failureOf(error: LowLevelAuthenticationApiErrorData, message: String?): LowLevelAuthenticationApiErrorData {
        // Each call builds its own api, so listeners from earlier calls do not pile up.
        val api = LowLevelAuthenticationUsingVolley(RuntimeEnvironment.getApplication(), LowLevelAuthenticationConfigurationImpl())
        var told: LowLevelAuthenticationApiErrorData? = null
        // The listener keeps the last error it is given and ignores success.
        api.addListener(object : LowLevelAuthenticationListener {
            override fun onAuthenticationSuccess(requestId: String) {}
            override fun onAuthenticationFailure(requestId: String, errorData: LowLevelAuthenticationApiErrorData) {
                told = errorData
            }
        })
        error._message = message
        // The listener is expected to be called inside this call. If it is not, told stays null
        // and !! throws.
        api.notifyAuthenticationFailure("HighLevelRequestId", error)
        return told!!
    }

    /**
     * Builds an HTTP 403 message whose WTResponse error holds the code, and lost adds further
     * elements inside the error element. lost is empty by default.
     */
    private fun wt(code: String, lost: String = "") =
        "HTTP 403 <WTResponse><error><code>$code</code>$lost</error></WTResponse>"

    @Test
    fun blackListedAccount() {
        // Code 221 turns invalid credentials into BLACKLISTED.
        assertEquals(LowLevelAuthenticationApiErrorData.BLACKLISTED, failureOf(LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS, wt("221")))
    }

    @Test
    fun temporaryPasswordKeepsTheLocationToGoOn() {
        // Code 1010 gives TEMPORARYPASSWORD, and _message becomes the lostlocation text.
        val error = failureOf(LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS, wt("1010", "<lostlocation>https://sso.example/pwd</lostlocation>"))
        assertEquals(LowLevelAuthenticationApiErrorData.TEMPORARYPASSWORD, error)
        assertEquals("https://sso.example/pwd", error._message)
    }

    @Test
    fun expiredTemporaryPasswordAndNonCompliantPassword() {
        val expired = failureOf(LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS, wt("1020"))
        // Code 1020 gives EXPIREDTEMPORARYPASSWORD, with _message replaced by
        // "TEMPORARY_PWD_EXPIRED". Code 1030 gives PASSWORDNOTCOMPLIANT.
        assertEquals(LowLevelAuthenticationApiErrorData.EXPIREDTEMPORARYPASSWORD, expired)
        assertEquals("TEMPORARY_PWD_EXPIRED", expired._message)
        assertEquals(LowLevelAuthenticationApiErrorData.PASSWORDNOTCOMPLIANT, failureOf(LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS, wt("1030")))
    }

    @Test
    fun otherAnswersAreLeftAsTheyAre() {
        // Plain text with no WTResponse keeps INVALIDCREDENTIALS, and so does an unlisted code
        // such as 999.
        assertEquals(LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS, failureOf(LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS, "mot de passe incorrect"))
        assertEquals(LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS, failureOf(LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS, wt("999")))
        // NETWORKERROR stays as it is even with code 221 in its message, so only invalid
        // credentials are remapped.
        assertEquals(LowLevelAuthenticationApiErrorData.NETWORKERROR, failureOf(LowLevelAuthenticationApiErrorData.NETWORKERROR, wt("221")))
    }
}
