/*
 * Configuration holding a ClientAuthenticationApiNsruUrl choice and an on/off flag.
 */
package com.orange.authentication.manager.highLevelApi.client.api

interface ClientAuthenticationApiNsruConfiguration {
    var url: ClientAuthenticationApiNsruUrl
    var isEnabled: Boolean
}
