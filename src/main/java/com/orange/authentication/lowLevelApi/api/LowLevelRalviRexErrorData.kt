/*
 * Error details of a Mobile Connect step: numeric code, optional message, location.
 */
package com.orange.authentication.lowLevelApi.api

interface LowLevelRalviRexErrorData {
    val code: Int
    val message: String?
    val location: String
}
