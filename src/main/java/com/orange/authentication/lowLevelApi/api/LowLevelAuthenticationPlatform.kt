package com.orange.authentication.lowLevelApi.api

import android.content.Context
import android.net.Uri
import com.orange.maison.connectee.R

   /**
    * SHA-256 fingerprints as 32 colon-separated hex bytes. Each platform accepts its own value
    * plus SSO_COMMON_HASH256FPS.
    */
   private const val SSO_PROD_FR_HASH256FPS="9F:E1:16:7E:8C:B5:BB:A8:FA:0B:C8:EB:51:65:2C:14:49:8A:88:DF:CC:2D:38:D3:27:51:D9:80:0B:18:5E:11"
    private const val SSO_PROD_FREE_ROAMING_HASH256FPS="7D:AF:CF:C6:42:84:41:FB:00:B1:83:77:7B:F0:CD:2A:DE:5C:D8:99:20:32:B0:C6:3A:D5:D9:EE:65:92:37:67"
   private const val SSO_PROD_FREE_NATIONAL_FR_HASH256FPS="A2:6B:DB:54:09:00:B5:15:38:DA:22:5C:A7:51:97:76:BA:AD:63:6A:BC:B5:7E:8C:4C:19:9B:A5:0F:9E:3D:AD"
   // fingerprint shared by all platforms
   private const val SSO_COMMON_HASH256FPS="15:4C:43:3C:49:19:29:C5:EF:68:6E:83:8E:32:36:64:A0:0E:6A:0D:82:2C:CC:95:8F:B4:DA:B0:3E:49:A0:8F"

/**
 * Enumeration of available low-level Authentication Platform supported.
 *
 */
enum class LowLevelAuthenticationPlatform() {
    PROD_FR,
    PROD_FREE_ROAMING,
    PROD_FREE_NATIONAL_FR;

    companion object {

        /**
         * This when has no else branch, so adding a platform fails to compile until a URL is added
         * here. gethash256FPs and getMcPlatform also need a branch.
         */
        fun getUrl(platform: LowLevelAuthenticationPlatform): String {
            return when (platform) {
                LowLevelAuthenticationPlatform.PROD_FR -> "https://sso-e.auth.example/"
                LowLevelAuthenticationPlatform.PROD_FREE_ROAMING -> "https://sso-f.auth.example/"
                LowLevelAuthenticationPlatform.PROD_FREE_NATIONAL_FR -> "https://sso-n.auth.example/"
            }
        }

        /** The platform's URL on the host that the string resource sso_endpoint_url sets, if it sets one. */
        fun getUrl(context: Context, platform: LowLevelAuthenticationPlatform): String = onSettingHost(context, getUrl(platform))

        /**
         * [url] moved onto the base URL that the string resource sso_endpoint_url gives (its path
         * and query after that base), or [url] itself when the resource is empty.
         */
        fun onSettingHost(context: Context, url: String): String {
            val base = context.getString(R.string.sso_endpoint_url)
            if (base.isEmpty()) return url
            val uri = Uri.parse(url)
            return base + uri.encodedPath.orEmpty().removePrefix("/") + (uri.encodedQuery?.let { "?$it" } ?: "")
        }

        /**
         * Always returns two entries: the platform's own fingerprint first, then the common one.
         */
        fun gethash256FPs(platform: LowLevelAuthenticationPlatform): Array<String>? {
            return when (platform) {
                LowLevelAuthenticationPlatform.PROD_FR -> arrayOf(SSO_PROD_FR_HASH256FPS, SSO_COMMON_HASH256FPS)
                LowLevelAuthenticationPlatform.PROD_FREE_ROAMING -> arrayOf(SSO_PROD_FREE_ROAMING_HASH256FPS, SSO_COMMON_HASH256FPS)
                LowLevelAuthenticationPlatform.PROD_FREE_NATIONAL_FR -> arrayOf(SSO_PROD_FREE_NATIONAL_FR_HASH256FPS, SSO_COMMON_HASH256FPS)
                else -> arrayOf()
            }
        }
    }
}
