/*
 * Checks which of two endpoints ServiceEndpointSelector returns for an API spec. The slow one is
 * picked when the operation matches a listed slow API and the path starts with its path, otherwise
 * the default. The list is supplied by a lambda and read again on each selection.
 */
package api.client

import com.orange.smartlife.client.ApiSpec
import org.junit.Assert.assertEquals
import org.junit.Test

class ServiceEndpointSelectorTest {

    private var slowApis = listOf(ApiSpec("GET", "/home/devices"))

    /**
     * The anonymous subclass exposes select through pick. Its lambda reads the mutable slowApis
     * field, so a test can swap the list after construction.
     */
    private val selector = object : ServiceEndpointSelector<String>("default", "slow", { slowApis }) {
        fun pick(spec: ApiSpec) = select(spec)
    }

    @Test
    fun sameOperationAndPathPrefixPicksTheSlowEndpoint() {
        assertEquals("slow", selector.pick(ApiSpec("GET", "/home/devices")))
        // "/home/devices/{group}/{id}/events" starts with "/home/devices", so it counts as slow
        // too.
        assertEquals("slow", selector.pick(ApiSpec("GET", "/home/devices/{group}/{id}/events")))
    }

    @Test
    fun otherOperationOrPathPicksTheDefaultEndpoint() {
        assertEquals("default", selector.pick(ApiSpec("POST", "/home/devices")))
        assertEquals("default", selector.pick(ApiSpec("GET", "/home/groups")))
    }

    @Test
    fun theSlowListIsReadAgainOnEveryCall() {
        slowApis = emptyList()
        assertEquals("default", selector.pick(ApiSpec("GET", "/home/devices")))
    }
}
