package ralvirex

import android.content.Context
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationPlatform
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import com.orange.authentication.lowLevelApi.impl.AuthHelpers
import com.orange.authentication.lowLevelApi.impl.AuthOrigin

/**
 * The parameters of a WT API sign-in request.
 *
 * A password is sent when one is given; an implicit (Livebox) sign-in asks for identity
 * collection; a stored token replaces the credential validation step; a disconnected (stored
 * identity) sign-in always validates with the plain mode.
 */
class WtParams(ctx: Context, conf: LowLevelAuthenticationConfiguration, origin: AuthOrigin, disconnected: Boolean,
               stayConnected: Boolean, val msisdn: String?, val email: String?, val password: String?,
               val cookie: String?, val tokenSdk: String?, val forceUpdate: Boolean,
               val enforcementType: LowLevelEnforcementType) {

    class AuthMode(val withPassword: Boolean, val withIdCollection: Boolean)

    val apiPath: String = "api/wt"

    val url: String = AuthHelpers.appendPath(LowLevelAuthenticationPlatform.getUrl(ctx, conf.lowLevelAuthenticationPlatform), apiPath)

    val userAgent: String = AuthHelpers.buildUserAgent(ctx)

    val serviceId: String = conf.serviceId

    val extraParameters: ArrayList<*>? = conf.extraAuthenticationParameters

    val mco: String = conf.mobileCountryOperator

    val authMode = AuthMode(password != null, origin.getValue() == AuthOrigin.IMPLICIT)

    val skipCvt: Boolean = tokenSdk != null

    val adaptCvtToMode: Boolean = !disconnected
}
