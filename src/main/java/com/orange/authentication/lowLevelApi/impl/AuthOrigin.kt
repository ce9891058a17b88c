package com.orange.authentication.lowLevelApi.impl

/**
 * How an identity was obtained: Mobile Connect, login and password, or implicitly on the Livebox
 * network (the only origin whose "pulo" value is kept).
 */
class AuthOrigin(private val value: String) {

    fun getValue(): String = value

    fun keepsPuloValue(): Boolean = value == IMPLICIT

    companion object {
        const val MOBILE_CONNECT = "mc"
        const val CREDENTIALS = "credentials"
        const val IMPLICIT = "implicit"
    }
}
