/*
 * Chooses between NO_RE_AUTHENTICATION and RE_AUTHENTICATION_WITH_MC_OR_PWD for SSO.
 */
package com.orange.authentication.manager.highLevelApi.client.api

enum class ClientAuthenticationApiSsoConfiguration {
    NO_RE_AUTHENTICATION,
    RE_AUTHENTICATION_WITH_MC_OR_PWD
}
