/*
 * Builds the app's AuthConnector: a dev-tool preference selects either StubAuthentication or an
 * adapter over the WassupAuthentication singleton, whose analytics events go to the push service
 * from ServiceLocator.
 */
package lormebex

import android.content.Context
import android.os.Bundle
import app.ServiceLocator
import app.auth2.AuthConnector
import app.devtool.DevToolPreferences

object AuthenticationFactory {

  fun createAuthentication(context: Context): AuthConnector {
    val devPrefs = DevToolPreferences(context)

    val authenticationManager = if(devPrefs.mockLs.value) {
      StubAuthentication()
    } else {
      WassupAuthenticationAdapter(
          WassupAuthentication.get(
              WassupAuthenticationParams(
                  context,
                  onReportEvent = { evt,attr -> AnalyticsReporter.reportEvent(evt, attr) }
              )
          )
      )
    }

    return authenticationManager
  }


  private object AnalyticsReporter {
    fun reportEvent(event: String?, attributes: Bundle?) {
      // Events with a null name are dropped, and the service is looked up again for each event.
      event?.let {
        val analyticsService =  ServiceLocator.getValueOrThrow().getPushService()
        analyticsService.trackEvent(it, attributes)
      }
    }
  }
}
