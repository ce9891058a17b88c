package lormebex

import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApi
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiConfiguration
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiFilterRule
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiNsruConfiguration
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiNsruUrl

/**
 * Configurator for [ClientAuthenticationApi].
 *
 * Provides the defaults configuration, as expected by the application.
 *
 * use `AuthenticationConfigurator.configure(api)`
 */
object AuthenticationConfigurator {

  /**
   * Configure a [ClientAuthenticationApi], based on defaults.
   *
   * Call this method to create the configuration of the [ClientAuthenticationApi] with defaults
   * (from this [AuthenticationConfigurator]).
   *
   * Exceptions are possible, if the configuration isn't valid.
   *
   * @param[api]  The [ClientAuthenticationApi] to configure
   * @return      The created [ClientAuthenticationApiConfiguration].
   *
   */
  fun configure(api: ClientAuthenticationApi) : ClientAuthenticationApiConfiguration{
    // nsruConfig is one shared instance, so every configuration built here points to it, and this
    // reset to false overrides its initial true each call.
    nsruConfig.isEnabled = false

    // A fresh configuration from the api on every call; the extra parameters are added to this new
    // object, not accumulated.
    return api.createAuthenticationConfiguration().also { config ->
      config.run {
        setCountryHeader("33")
        setServiceId("SERVICE_ID_PLACEHOLDER")
        setNsruConfiguration(nsruConfig)
        setLowLevelAuthenticationPlatform(WassupConfig.platform)
        addExtraAuthenticationParameter("ise2")
        addExtraAuthenticationParameter("pulo")
        addExtraAuthenticationParameter("id_tracking")
        setFilterRule(ClientAuthenticationApiFilterRule.NO_RULE)
        // Applied on each configure call, together with no filter rule.
        setLoginWithLiveboxPrimaryAccount(true)
      }
    }
  }


  /**
   * Internal implementation of [ClientAuthenticationApiNsruConfiguration].
   *
   * The URL is always the configured one; setting it has no effect.
   *
   */
  private class NsruConfigurationImpl : ClientAuthenticationApiNsruConfiguration {
    /**
     * Reads always return WassupConfig.nsruUrl; written values are discarded.
     */
    override var url: ClientAuthenticationApiNsruUrl
      get() = WassupConfig.nsruUrl
      set(_) {}

    override var isEnabled: Boolean = true
  }

  /**
   * Shared by every configuration this object creates; changes to it reach all of them.
   */
  private val nsruConfig : ClientAuthenticationApiNsruConfiguration = NsruConfigurationImpl()
}
