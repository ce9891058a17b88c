/*
 * Maps an SSO platform onto its Mobile Connect platform, then supplies that platform's base URL,
 * availability-check path and SHA-256 certificate fingerprints. getMcPlatform picks the platform,
 * getUrl plus getPath form the endpoint, and the context overload of getUrl moves it onto the
 * sso_endpoint_url host when that resource is non-empty.
 */
package com.orange.authentication.lowLevelApi.api

import android.content.Context

private const val MC_PROD_HASH256_FPS="1B:1D:91:33:36:91:91:D5:E8:C3:45:95:1B:A6:86:60:50:D9:05:8E:1C:DA:05:B9:FD:D9:EC:F1:54:11:D3:23"

private const val MC_PROD_FREE_ROAMING_HASH256FPS="15:4C:43:3C:49:19:29:C5:EF:68:6E:83:8E:32:36:64:A0:0E:6A:0D:82:2C:CC:95:8F:B4:DA:B0:3E:49:A0:8F"

/**
 * Enumeration of available Mobile Connect authentication platforms.
 *
 */
enum class LowLevelMcAuthenticationPlatform {
    MC_PROD;

    companion object {

        /**
         * Every SSO platform, and the else branch too, yields MC_PROD.
         */
        fun getMcPlatform(platform: LowLevelAuthenticationPlatform): LowLevelMcAuthenticationPlatform {
            return when (platform) {
                LowLevelAuthenticationPlatform.PROD_FR, LowLevelAuthenticationPlatform.PROD_FREE_ROAMING, LowLevelAuthenticationPlatform.PROD_FREE_NATIONAL_FR -> LowLevelMcAuthenticationPlatform.MC_PROD
                else -> LowLevelMcAuthenticationPlatform.MC_PROD
            }
        }

        /**
         * The path ignores its argument and has no leading slash, so it fits after the trailing
         * slash that getUrl returns.
         */
        fun getPath(platform: LowLevelMcAuthenticationPlatform): String {
            return "v2/signin/authnMeansAvailability"
        }

        fun getUrl(platform: LowLevelMcAuthenticationPlatform): String {
            return when (platform) {
                LowLevelMcAuthenticationPlatform.MC_PROD -> "https://api.sso.auth.example/"
                else -> "https://api.sso.auth.example/"
            }
        }

        /** The platform's URL on the host that the string resource sso_endpoint_url sets, if it sets one. */
        fun getUrl(context: Context, platform: LowLevelMcAuthenticationPlatform): String =
            LowLevelAuthenticationPlatform.onSettingHost(context, getUrl(platform))

        fun getMChash256FPs(platform: LowLevelMcAuthenticationPlatform): Array<String>? {
            // Every platform gets this same two-entry array, built anew on each call.
            var fingerprintList= arrayOf(MC_PROD_HASH256_FPS, MC_PROD_FREE_ROAMING_HASH256FPS)
            return when (platform) {
                LowLevelMcAuthenticationPlatform.MC_PROD -> fingerprintList
                else -> fingerprintList
            }
        }
    }
}
