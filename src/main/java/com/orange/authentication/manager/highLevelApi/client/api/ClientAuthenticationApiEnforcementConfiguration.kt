/*
 * Two enforcement modes to choose from, named STANDARD_MODE_MC_FP_PWD and
 * STRICT_MODE_MC_PWD_NO_FP.
 */
package com.orange.authentication.manager.highLevelApi.client.api

enum class ClientAuthenticationApiEnforcementConfiguration {
    STANDARD_MODE_MC_FP_PWD,
    STRICT_MODE_MC_PWD_NO_FP
}
