/*
 * Supplies the Cookie header for API requests, attempting a blocking session restore first when
 * disconnected; it returns an empty map if still disconnected or the cookie is null.
 */
package lormebex

import api.client.HeadersProvider
import logging.Logger2

class CookieHeaderProvider(private val authentication: WassupAuthenticationManager) : HeadersProvider {

  override fun getHeaders(): Map<String, String> {
      val headers = mutableMapOf<String,String>()
      if(!authentication.isConnected) {
        Logger2.debug("Detected non-authenticated, trying to restore")
        authentication.reset()
      }
      if(authentication.isConnected) {
        authentication.cookie?.let { headers["Cookie"] = "wassup=${it}" }
      }
      return headers
    }
}
