package versioncheck

import api.client.Result2
import app.versioncheck.VersionStatus

/**
 * Abstraction for version checking.
 */
interface VersionChecker {

    /**
     * Version name of the app.
     */
    val versionName: String

    /**
     * The status, or a failure, is delivered through the callback rather than returned.
     */
    fun checkVersion(onResult: (Result2<VersionStatus>) -> Unit)
}
