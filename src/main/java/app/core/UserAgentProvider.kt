/*
 * Builds a User-Agent string from a fixed app token plus the device's Android release,
 * manufacturer and model.
 */
package app.core

import android.os.Build

object UserAgentProvider {

    fun userAgent(): String {
        val androidVersion = Build.VERSION.RELEASE
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return "MaisonConnectee/14.1.1 Android/$androidVersion ($manufacturer $model)"
    }
}
