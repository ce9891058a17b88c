package ralvirex

import android.content.Context
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import com.orange.authentication.lowLevelApi.api.LowLevelMcAuthenticationPlatform
import com.orange.authentication.lowLevelApi.impl.AuthHelpers
import com.orange.authentication.lowLevelApi.impl.AuthOrigin

/**
 * The auth request.
 *
 * @param ctx the context
 * @param conf the SDK configuration
 * @param origin the request origin
 * @param requestLogin the requested login
 * @param givenLogin the given login
 * @param loginType the login type
 * @param longSession `true` if a long session should be created, `false` otherwise
 * @param isEnforcement the enforcement type, which determines the requested fields
 */
class AuthRequest(ctx: Context, conf: LowLevelAuthenticationConfiguration, origin: AuthOrigin, val requestLogin: String, val givenLogin: String, val loginType: String, val longSession: Boolean, isEnforcement: LowLevelEnforcementType) {

    /*
	 * Auth request fields
	 */
    val url:String//c'est l'url d'appel

    val deviceId:String//c'est l'user-agent

    val serviceId:String

    val cookieMode:String//-> "long" si longSession, sinon "short"

    val extraParams: ArrayList<*>?

    val enforcement:LowLevelEnforcementType

    /**
     * Returns the requested fields for the enforcement type.
     * @return a comma separated list, as a string
     */
     val requestedFields:String
    get() {
        // The field list depends only on enforcement: none adds tokenSDK and cooses,
        // enforcednocookie drops cooses, and any other type keeps cooses without tokenSDK.
        return when (enforcement) {
            LowLevelEnforcementType.none-> "hashSDK,tokenSDK,uit,uip,ulo,msisdn,mco,lang,cooses,sau,mss"
            LowLevelEnforcementType.enforcednocookie->"hashSDK,uit,uip,ulo,msisdn,mco,lang,sau,mss"
            else->"hashSDK,uit,uip,ulo,msisdn,mco,lang,cooses,sau,mss"
        }
    }

    /**
     * Get the path used for authentication
     */
     val authenticatePath:String get() = "v2/authenticate/ralvirex"


    init {
        val utils = AuthHelpers
        // The call URL is the resolved platform's base URL with authenticatePath appended, fixed
        // at construction; later configuration changes do not affect it.
        this.url = utils.appendPath(LowLevelMcAuthenticationPlatform.getUrl(ctx, LowLevelMcAuthenticationPlatform.getMcPlatform(conf.lowLevelAuthenticationPlatform)), authenticatePath)
        // ctx is used only to build the user-agent string.
        this.deviceId = utils.buildUserAgent(ctx)
        this.serviceId = conf.serviceId
        this.cookieMode = if (longSession) "long" else "short"
        // extraParams is nullable and is null whenever the configuration gives no extra
        // parameters.
        this.extraParams = conf.extraAuthenticationParameters

        this.enforcement = isEnforcement
    }

}
