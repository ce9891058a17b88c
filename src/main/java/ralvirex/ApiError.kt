package ralvirex

import com.orange.authentication.lowLevelApi.api.LowLevelRalviRexErrorData

/**
 * An error answered by the Mobile Connect or WT API (code and message from its JSON body, and the
 * location to go on with, when given).
 */
data class ApiError(override val code: Int, override val message: String?, override val location: String = "") :
    LowLevelRalviRexErrorData
