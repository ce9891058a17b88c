/*
 * Decides how an authentication attempt ends. A missing identity or active airplane mode is
 * reported as an error; otherwise pending network requests are cancelled and the caller's action
 * runs. Errors go through handleError, which dismisses the fragment, resolves a localized message
 * into the shared AuthenticationHandler.errorMessage, notifies both optional listeners, copies the
 * message into the matching part of the error and then calls reportHighLevelError. The noIdentity
 * check runs before the airplane check, so a missing identity is reported even in airplane mode.
 */
package app.auth4

import com.orange.maison.connectee.R
import android.content.Context
import android.view.View
import app.auth.NetworkChecker
import com.orange.authentication.lowLevelApi.impl.LowLevelAuthenticationUsingVolley
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures
import com.orange.authentication.manager.highLevelApi.client.api.HighLevelAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.MobileConnetAvailableApiListener
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector
import com.orange.authentication.manager.ui.fragment.RalviRexFragment
import app.theme.ButtonStyles

class AuthErrorHandler {
    companion object Handler2 {
        /**
         * The checks run in order: noIdentity, then airplane mode, then whether aux holds a volley
         * instance. The first that applies picks the message id, the error and the feature event.
         * Only the success path returns early; every other path falls through to handleError.
         * context must be non-null unless noIdentity is true, because the airplane check asserts
         * it. That exception, like any other, is reported as an internal error with the given
         * login and then rethrown to the caller.
         */
        fun authenticate(login: String?, context: Context?, listener: ClientAuthenticationApiListener?, mcListener: MobileConnetAvailableApiListener?, aux: AuthenticationHandler, noIdentity: Boolean, action: ()->Unit){
            try{
                val netWork = aux.volley
                val id: Int
                val error: ClientAuthenticationApiErrorData.HighLevelError
                val fevent: Int
                if(noIdentity){
                    id = R.string.genericError
                    error = ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.NOIDENTITY)
                    fevent = ClientAuthenticationApiTFFeatures.FeatureEventValue.isNoIdentity.value
                }
                else if(NetworkChecker.isAirplaneModeActive(context!!)){
                    id = R.string.airplaneModeError
                    error = ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.AIRPLANEMODE)
                    fevent = ClientAuthenticationApiTFFeatures.FeatureEventValue.isAirplaneMode.value
                }
                else{
                    // A live connection is available: drop pending requests and run the authentication
                    if(netWork != null){
                        cancelAuthenticationRequests(netWork)
                        action()
                        // Runs after action, so whatever action does happens while the encrypted
                        // login is still stored.
                        AuthenticationHandler.storeEncryptedLogin(null)
                        return
                    }
                    // With no volley instance the attempt cannot go on, so it is reported as an
                    // internal error with the generic message.
                    id = R.string.genericError
                    error = ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR)
                    fevent = ClientAuthenticationApiTFFeatures.FeatureEventValue.isHlInternalError.value
                }
                handleError(context, listener, mcListener, id, error, fevent, aux)
            }
            catch (e:Exception){
                reportHighLevelError(e.message, login, ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR), ClientAuthenticationApiTFFeatures.FeatureEventValue.isHlInternalError.value)
                throw e
            }
        }

        /**
         * Cancels pending requests under six fixed string ids, one call per id; nothing is
         * returned or checked.
         */
        private fun cancelAuthenticationRequests(netWork : LowLevelAuthenticationUsingVolley){
            netWork.cancelOngoingAuthenticationRequest("HighLevelRequestId")
            netWork.cancelOngoingAuthenticationRequest("SsoOrStoreRequestId")
            netWork.cancelOngoingAuthenticationRequest("LiveBoxPuloRequestId")
            netWork.cancelOngoingAuthenticationRequest("mcAuthenticateId")
            netWork.cancelOngoingAuthenticationRequest("mcAvailableId")
            netWork.cancelOngoingAuthenticationRequest("mcAuthenticatePoolingId")
        }

        fun handleError(context: Context?, listener: ClientAuthenticationApiListener?, mcListener: MobileConnetAvailableApiListener?, messageId: Int, error: ClientAuthenticationApiErrorData, featureValue: Int
                                , aux : AuthenticationHandler ){
            // The fragment is dismissed before any listener is told about the error.
            aux.dismissFragment()
            // The account type message takes the configured account type as format argument
            val message: String? = if(messageId == R.string.accountTypeError){
                if (context != null) context.getString(messageId, ClientAuthenticationApiImplTwoScreen.getConfiguration().accountType) else null
            }
            else {
                if (context != null) context.getString(messageId) else null
            }
            // Later steps read this shared field rather than a local value. With a null context it
            // is null, and the visibility data then gets an empty string through orEmpty.
            AuthenticationHandler.errorMessage = message
            listener?.OnAuthenticationError(AuthenticationHandler.errorMessage)
            mcListener?.authentError(RalviRexFragment.VisibilityData(8, 8, 8, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE,AuthenticationHandler.errorMessage.orEmpty(), R.string.errorButtonLabel, ButtonStyles.DeviceState.currentState()))

            // Copies the message into the part of the error that matches typeError. Any type other
            // than MC, WT API or UI is treated as a user cancellation, and a null part is skipped
            // by the safe call.
            if(error.typeError == ClientAuthenticationApiErrorData.TypeOfError.MC_ERROR) error.mcError?.set_message(AuthenticationHandler.errorMessage)
            else if(error.typeError == ClientAuthenticationApiErrorData.TypeOfError.WT_API_ERROR) error.lowLevelError?._message = AuthenticationHandler.errorMessage
            else if(error.typeError == ClientAuthenticationApiErrorData.TypeOfError.UI_ERROR) error.highLevelError?.set_message(AuthenticationHandler.errorMessage)
            else error.userCancellation?.set_message(AuthenticationHandler.errorMessage)

            // Reports with the login held by AuthenticationHandler, not one passed in by the
            // caller.
            reportHighLevelError(AuthenticationHandler.errorMessage, AuthenticationHandler.login, error, featureValue)
        }

        /**
         * Expects error to carry a high-level part: the non-null assertion throws otherwise,
         * before the feature event is recorded or the error is logged.
         */
        fun  reportHighLevelError (message:String?, login:String?, error: ClientAuthenticationApiErrorData, featureValue: Int) {
            error.highLevelError!!.set_message(message)
            AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(featureValue)
            ErrorLogger.logError(error, login)
        }
    }
}
