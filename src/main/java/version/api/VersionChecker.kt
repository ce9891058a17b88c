/*
 * checkVersion returns nothing, and its ApiVersionStatus outcome reaches the caller only as a
 * Result2 passed to onResult.
 */
package version.api

import api.client.Result2
import com.orange.smartlife.client.version.ApiVersionStatus

interface VersionChecker {

    fun checkVersion(
        appVersion: String,
        osName: String,
        osVersion: String,
        onResult: (Result2<ApiVersionStatus>) -> Unit
    )
}
