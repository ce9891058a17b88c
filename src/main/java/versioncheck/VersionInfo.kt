package versioncheck

import android.os.Build

object VersionInfo {

    private var versionOverride: String? = null

    // get runtime device OS version
    val osVersion: String
        get() = Build.VERSION.RELEASE

    // app version name, or the default one when none was set
    val version: String
        get() = versionOverride ?: "14.1.1"

    /**
     * Passing null clears the override, so version falls back to the built-in default.
     */
    fun overrideVersion(version: String?) {
        versionOverride = version
    }
}
