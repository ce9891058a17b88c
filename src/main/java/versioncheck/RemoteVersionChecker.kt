/*
 * Asks a remote version service whether this app build must or may be updated, and turns the reply
 * into a VersionStatus. checkVersion wraps the request in withConnectivity, which is also given
 * onResult. It sends the app version, the fixed OS name "android" and the device OS version. The
 * client's callback turns success into Result2.Success and errors into Result2.Failure.
 */
package versioncheck

import api.client.Result2
import com.orange.smartlife.client.version.ApiVersionStatus
import com.orange.smartlife.client.version.ApiVersionStatusType
import connectivity.ConnectivityAwareService
import connectivity.ConnectivityService
import app.core.LogcatLogger
import app.core.NonProductionCheck
import version.api.VersionCheckClient
import app.versioncheck.VersionStatus

class RemoteVersionChecker(baseUrl: String, connectivityService: ConnectivityService) :
    ConnectivityAwareService(connectivityService), VersionChecker {

    /**
     * The client is created once per checker. The base URL, the production flag and the Logcat
     * logger are fixed at construction.
     */
    val apiClient: VersionCheckClient = VersionCheckClient.create(
        baseUrl,
        NonProductionCheck.isProduction(),
        LogcatLogger
    )

    val versionInfo = VersionInfo

    /**
     * Version name of the app.
     */
    override val versionName: String
        get() = versionInfo.version

    override fun checkVersion(onResult: (Result2<VersionStatus>) -> Unit) {
        withConnectivity(onResult) {
            apiClient.checkVersion(
                appVersion = versionInfo.version,
                osName = "android",
                osVersion = versionInfo.osVersion
            ) { res ->
                res.onSuccess { status: ApiVersionStatus ->
                    onResult(
                        Result2.Success(
                            when (status.type) {
                                // Types not listed here fall through to upToDate, the same as
                                // NO_UPDATE.
                                ApiVersionStatusType.NO_UPDATE -> VersionStatus.upToDate()
                                // Optional and mandatory updates require both content and store.
                                // If either is null, !! throws inside the callback, and onResult
                                // is not called.
                                ApiVersionStatusType.OPTIONAL_UPDATE -> VersionStatus.recommended(
                                    status.content!!,
                                    status.store!!
                                )
                                ApiVersionStatusType.MANDATORY_UPDATE -> VersionStatus.mandatory(
                                    status.content!!,
                                    status.store!!
                                )
                                // Informational messages become a maintenance status built from
                                // content alone.
                                ApiVersionStatusType.INFORMATIONAL_MESSAGE -> VersionStatus.maintenance(
                                    status.content!!
                                )
                                else -> VersionStatus.upToDate()
                            }
                        )
                    )
                }
                // Errors from the client are passed through unchanged, wrapped in Failure.
                res.onError { error ->
                    onResult(Result2.Failure(error))
                }
            }
        }
    }
}
