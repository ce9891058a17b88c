/*
 * Holds the PROD_FR NSRU URL and low-level platform read by AuthenticationConfigurator and its
 * NSRU configuration.
 */
package lormebex

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationPlatform
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiNsruUrl

object WassupConfig {

  val nsruUrl = ClientAuthenticationApiNsruUrl.PROD_FR
  val platform =  LowLevelAuthenticationPlatform.PROD_FR
}
