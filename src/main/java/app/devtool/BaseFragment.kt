package app.devtool

import androidx.fragment.app.Fragment
import app.ServiceLocator
import app.analytics.ReportingManager
import app.config.RemoteConfig
import app.core.UserPrefs

/**
 * Base of the app's fragments: gives access to the reporting manager, the user preferences and the
 * remote config, and receives the EventBus events it subscribes to.
 */
abstract class BaseFragment : Fragment(), EventListener {

    val reportingManager: ReportingManager
        get() = ServiceLocator.getValueOrThrow().getPushService()

    val appPreferences: UserPrefs
        get() = ServiceLocator.getValueOrThrow().getSessionHandle()

    val appConfig: RemoteConfig
        get() = ServiceLocator.getValueOrThrow().getConnectionProvider()

    override fun onEvent(event: AppEvent) = Unit
}
