/*
 * Configuration holding one read-write RalviRexApiCodeConfUrl value.
 */
package com.orange.authentication.manager.highLevelApi.client.api

interface ClientAuthenticationApiRalviRexConfiguration {
    var url: RalviRexApiCodeConfUrl
}
