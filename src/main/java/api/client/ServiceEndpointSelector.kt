package api.client

import com.orange.smartlife.client.ApiSpec

/**
 * Picks slowValue for slow APIs, otherwise defaultValue; the slow list is re-read on every call.
 */
abstract class ServiceEndpointSelector<T>(
    private val defaultValue: T,
    private val slowValue: T,
    private val getSlowApis: () -> List<ApiSpec>
) : ApiClient() {
    // An API is slow when its operation matches a configured spec and its path starts with that spec's path
    private fun isSlowApi(operation: String, path: String) = getSlowApis()
        .any {
            // Prefix match: spec path "/a" also matches "/ab" and "/a/b".
            operation == it.operation && path.startsWith(it.path)
        }

    protected fun select(apiSpec: ApiSpec) = when (isSlowApi(apiSpec.operation, apiSpec.path)) {
        true -> slowValue
        false -> defaultValue
    }
}
