/*
 * Typed handles over the "UserPrefs" file for slideshow progress, detection switches, remembered
 * Wi-Fi credentials and session flags, each created once when an instance is built.
 */
package app.core

import android.content.Context

class UserPrefs(context: Context) :
    SharedPrefs(context, "UserPrefs") {
    val slideshowDone = booleanPref("slideshowDone", false)
    val lastAppVersionSlideshow = stringPref("lastAppVersionSlideshow", "")
    val skipSlideshows = booleanPref("skipSlideshows", false)
    val comeFromLorvivikDeepLink = booleanPref("comeFromLorvivikDeepLink", false)
    val appDetectionAuthorizationDone = booleanPref("appDetectionAuthorizationDone", false)
    val cameraDetectionEnabled = booleanPref("cameraDetectionEnabled", false)
    val thirdPartyDetectionEnabled = booleanPref("thirdPartyDetectionEnabled", false)
    val rememberWifiCredentials = booleanPref("rememberWifiCredentials", false)
    val wifiSsid = stringPref("wifiSsid", "")
    val wifiPassword = stringPref("wifiPassword", "")
    val wassupSessionSelected = booleanPref("wassupSessionSelected", false)

    /**
     * Returns a new boolean handle for a caller-chosen key, defaulting to false, in the same file,
     * so a key equal to one of the names above shares its value.
     */
    fun getThirdPartyPref(thirdPartyKey: String): Preference<Boolean> =
        booleanPref(thirdPartyKey, false)
}
