/*
 * Builds the URL and the user-agent for a request to a given path on the platform chosen in the
 * configuration. RalviRexRequest reads url, path and deviceId from it when it sends and signs the
 * call.
 */
package ralvirex

import android.content.Context
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelMcAuthenticationPlatform
import com.orange.authentication.lowLevelApi.impl.AuthHelpers
import com.orange.authentication.lowLevelApi.impl.AuthOrigin

/**
 * The parameters for the request call.
 */
class RequestParams(ctx: Context, conf: LowLevelAuthenticationConfiguration, origin: AuthOrigin, val path: String) {
    /*
	 * Web Request Fields
	 */
    val url: String // c'est l'url d'appel

    val deviceId: String // c'est l'user-agent

    init {
        val utils = AuthHelpers
        // Because path is a constructor property, it already holds its value when this init block
        // runs.
        this.url = utils.appendPath(LowLevelMcAuthenticationPlatform.getUrl(ctx, LowLevelMcAuthenticationPlatform.getMcPlatform(conf.lowLevelAuthenticationPlatform)), this.path)
        this.deviceId = utils.buildUserAgent(ctx)

    }
}
