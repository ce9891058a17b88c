/*
 * Wraps the Volley-based low-level authentication store for SSO identities, locally stored
 * identities, fingerprint accounts, cookies and the user agent. Each method that reaches the store
 * builds a fresh LowLevelAuthenticationUsingVolley from the configuration's low-level settings and
 * makes one call on it; removeSsoIdentity2 also removes the fingerprint account. All methods but
 * getSsoAdditionalInfo catch exceptions, report them through reportStorageError as a storage or
 * internal error, and return null, false or nothing instead of throwing.
 */
package app.auth4

import android.content.Context
import android.os.Build
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity
import com.orange.authentication.lowLevelApi.impl.LowLevelAuthenticationUsingVolley
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures
import com.orange.authentication.manager.highLevelApi.client.api.HighLevelAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.authentication.manager.ui.AnalyticsEvent
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector

class SsoStorageAccess {
    companion object Accessor {
        /**
         * Returns null without touching storage below API level 23 or when conf or context is
         * null. A read failure is reported as a shared-storage error and also yields null.
         */
        fun getSsoEmailsOrTels(conf: ClientAuthenticationConfigImpl?, context: Context?): Array<String>?{
            return try{
                if(Build.VERSION.SDK_INT>= 23 && conf != null && context != null ){
                    LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration).emailsOrTelsOfSsoIdentities
                } else null
            }
            catch (e : Exception){
                reportStorageError(e.message, null, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.SHAREDSTORAGE))
                null
            }
        }

        /**
         * Removes the SSO identity first, then the fingerprint account for the same login. If the
         * first step throws, the second is skipped and one shared-storage error is reported.
         * removeFingerprintAccount catches and reports its own failures, so those never reach this
         * catch.
         */
        fun removeSsoIdentity2(conf: ClientAuthenticationConfigImpl, context: Context?, login:String?): Unit {
            try {
                LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration).removeSsoIdentity(login)
                removeFingerprintAccount(conf, login, context)
            } catch (e: Exception) {
                reportStorageError(e.message, login, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.SHAREDSTORAGE))
            }
        }

        /**
         * Has no exception handling, so any failure from the store propagates to the caller.
         */
        fun getSsoAdditionalInfo(login:String, context: Context?, conf: ClientAuthenticationConfigImpl): String?{
            return LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration).getSsoAdditonalInfo(login)
        }

        /**
         * Dispatches the new-cookie analytics event, with an empty value under the new_cookie key,
         * before storing the cookie, so the event is sent even if storing then fails. A null
         * context throws at the assertion before either step and is reported as an internal error
         * with the identity's user-given login.
         */
        fun storeNewCookie(conf: ClientAuthenticationConfigImpl, context: Context?, identity: LowLevelAuthenticationIdentity?, login: String?){
            try{
                val analyticsData = AnalyticsEvent.EventParameters()
                analyticsData.bundle.putString(ClientAuthenticationApiAnalyticsEvent.EventKey.new_cookie.name, "")
                AnalyticsEvent.dispatchEvent(AnalyticsEvent.NewCookieEvent(analyticsData), context!!)
                LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration).setNewCookieValueForIdentity(identity, login)
            }
            catch (e:Exception){
                reportStorageError(e.message, identity?.userGivenLogin, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR))
            }
        }

        fun removeFingerprintAccount(conf: ClientAuthenticationConfigImpl, login: String?, context: Context?){
            try{
                val volley = LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration)
                // A null login fails this assertion and is reported as an internal error instead
                // of being passed to the store.
                volley.removeFingerPrintAccount(login!!)
            }
            catch (e : Exception){
                reportStorageError(e.message, login, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR))
            }
        }

        /**
         * Returns false both when the store says not connected and on any failure, including a
         * null login. The error is logged without the login.
         */
        fun isLocallyConnected(login:String?, context: Context?, conf: ClientAuthenticationConfigImpl): Boolean {
            return try{
                val volley = LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration)
                volley.isLocalyConnected(login!!)
            }
            catch (e: Exception){
                reportStorageError(e.message, null, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR))
                false
            }
        }

        /**
         * A null login or a store failure also yields false, so the result alone does not tell
         * these apart from fingerprint being unavailable.
         */
        fun isFingerprintAvailable(conf: ClientAuthenticationConfigImpl, login: String?, context: Context?): Boolean {
            return try{
                val volley = LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration)
                volley.isFingerPrintAvailable(login!!)
            }
            catch (e:Exception){
                reportStorageError(e.message, login, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR))
                false
            }
        }

        /**
         * Unlike getSsoEmailsOrTels there is no API-level check. A null conf or context returns
         * null without any report, and a read failure is reported as a local-storage error.
         */
        fun getStoredEmailsOrTels(conf: ClientAuthenticationConfigImpl?, context: Context?): Array<String>?{
            var emailsOrTels : Array<String>? = null
            if(conf != null && context != null) {
                try {
                    emailsOrTels = LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration).emailsOrTelsOfStoredIdentities
                } catch (e: Exception) {
                    reportStorageError(e.message, null, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.LOCALSTORAGE))
                }
            }
            return emailsOrTels
        }

        /**
         * Returns whatever getStoredIdentity gives. If the read throws, it reports a local-storage
         * error with the login and returns null.
         */
        fun loadIdentity(conf: ClientAuthenticationConfigImpl, context: Context?, login:String?): LowLevelAuthenticationIdentity?{
            var identity : LowLevelAuthenticationIdentity? = null
            try {
                identity =  LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration).getStoredIdentity(login)
            } catch (e: Exception) {
               reportStorageError(e.message, login, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.LOCALSTORAGE))
            }
            return identity
        }

        /**
         * Follows the same pattern for the last stored identity, but the error is logged without a
         * login.
         */
        fun getLastStoredIdentity2(conf: ClientAuthenticationConfigImpl, context: Context?): LowLevelAuthenticationIdentity? {
            var identity : LowLevelAuthenticationIdentity? = null
            try {
                identity = LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration).lastStoredIdentity
            } catch (e: Exception) {
                reportStorageError(e.message, null, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.LOCALSTORAGE))
            }
            return identity
        }

        /**
         * Failures are reported as local-storage errors with the login and are not rethrown.
         */
        fun removeStoredIdentity2(conf: ClientAuthenticationConfigImpl, context: Context?, login:String?) : Unit {
            try {
                LowLevelAuthenticationUsingVolley(context, conf.lowLevelConfiguration).removeStoredIdentity(login)
            } catch (e: Exception) {
                reportStorageError(e.message, login, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.LOCALSTORAGE))
            }
        }

        /**
         * conf may be null, in which case the store is built with a null configuration. context is
         * asserted only for getUserAgent, so a null context is reported as an internal error and
         * yields null.
         */
        fun getUserAgent(conf: ClientAuthenticationConfigImpl?, context: Context?): String? {
            return try {
                val volley: LowLevelAuthenticationUsingVolley = LowLevelAuthenticationUsingVolley(context, conf?.lowLevelConfiguration)
                volley.getUserAgent(context!!)
            }
            catch (e: Exception) {
                reportStorageError(e.message, null, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR))
                null
            }
        }

        /**
         * Unlike reportHighLevelError in AuthErrorHandler, the feature event is always the
         * internal-error value, whatever error kind is passed in. The high-level part is asserted
         * present before the message is set.
         */
        private fun reportStorageError(message:String?, login:String?, error: ClientAuthenticationApiErrorData) {
            error.highLevelError!!.set_message(message)
             AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(ClientAuthenticationApiTFFeatures.FeatureEventValue.isHlInternalError.value)
            ErrorLogger.logError(error, login)
        }
    }
}
