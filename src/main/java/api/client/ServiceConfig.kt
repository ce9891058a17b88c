/*
 * Holds the default and slow endpoint URLs; the slow API specs come from a lambda.
 */
package api.client

import com.orange.smartlife.client.ApiSpec

class ServiceConfig(
    val endpointUrl: String, val slowEndpointUrl: String,
    val isSlowEnabled: Boolean = true,
    val slowApisConfig: () -> List<ApiSpec> = { emptyList() }
)
