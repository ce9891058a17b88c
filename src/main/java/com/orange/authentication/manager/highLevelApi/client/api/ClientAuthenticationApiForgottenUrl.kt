package com.orange.authentication.manager.highLevelApi.client.api

/**
 * Forgotten-password pages; the value is the URL itself, to which the web view appends the login.
 */
enum class ClientAuthenticationApiForgottenUrl(private val url: String) {
    PROD("https://password-reset.example/?mode=forgotten");

    override fun toString(): String = url

    companion object {
        fun getArray(): Array<String> = values().map { it.toString() }.toTypedArray()
    }
}
