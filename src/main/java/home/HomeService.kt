/*
 * Callback-based contract for home account operations: no method returns a value, and each outcome
 * arrives through onResult, which HomeServiceImpl forwards to a repository and MockHomeService
 * answers locally.
 */
package home

import api.client.ApiResult
import api.client.Result2
import api.client.ResultWithBody
import com.orange.smartlife.client.home.Home
import com.orange.smartlife.client.home.HomeCreationApiError
import com.orange.smartlife.client.home.HomeCreationParams

interface HomeService {
    fun getHomes2(onResult: (Result2<List<Home>>) -> Unit)
    fun updateMemberToken(memberId: String, token: String, onResult: (ApiResult) -> Unit)
    fun syncUsage(onResult: (ApiResult) -> Unit)
    fun removeMember(memberId: String, onResult: (ApiResult) -> Unit)
    /**
     * The id may be null; HomeServiceImpl skips the repository call in that case.
     */
    fun trackUsage(id: String?, onResult: (ApiResult) -> Unit)
    fun createHome(params: HomeCreationParams, onResult: (ResultWithBody<Home, HomeCreationApiError>) -> Unit)
}
