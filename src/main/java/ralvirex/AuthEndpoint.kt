/*
 * Works out, once and at construction, the call URL, the path and the user-agent for the platform
 * chosen in the configuration. It keeps these with the caller's login and login type.
 */
package ralvirex

import android.content.Context
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelMcAuthenticationPlatform
import com.orange.authentication.lowLevelApi.impl.AuthHelpers

/**
 * The authentication endpoint.
 */

class AuthEndpoint(ctx: Context, conf: LowLevelAuthenticationConfiguration, val login: String, val loginType: String) {

    /*
	 * Endpoint fields
	 */
    val url:String//c'est l'url d'appel

    val deviceId:String//c'est l'user-agent

    val path: String

    init {
        val utils = AuthHelpers
        val platform = LowLevelMcAuthenticationPlatform.getMcPlatform(conf.lowLevelAuthenticationPlatform)

        // The URL joins the platform base URL with the same platform path that is also kept on its
        // own in path.
        this.url = utils.appendPath(LowLevelMcAuthenticationPlatform.getUrl(ctx, platform), LowLevelMcAuthenticationPlatform.getPath(platform))
        this.path = LowLevelMcAuthenticationPlatform.getPath(platform)
        this.deviceId = utils.buildUserAgent(ctx)
    }



}
