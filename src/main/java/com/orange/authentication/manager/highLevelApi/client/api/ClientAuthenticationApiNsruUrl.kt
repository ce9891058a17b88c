package com.orange.authentication.manager.highLevelApi.client.api

/**
 * Account creation (NSRU) pages; the web view loads [url].
 */
enum class ClientAuthenticationApiNsruUrl(val url: String) {
    PROD_FR("https://account-creation.example/");

    override fun toString(): String = url
}
