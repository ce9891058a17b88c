/*
 * Delay, period, path, login and long-cookie flag handed to onRalviRexAuthentStart.
 */
package com.orange.authentication.lowLevelApi.api

interface LowLeveLRalviRexPollingData {
    val delay: Int
    val period: Int
    val path: String
    val login: String
    val longCookie: Boolean
}
