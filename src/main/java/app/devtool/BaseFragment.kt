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

    /** Posts the notices that the screens subscribe to. */
    fun bus() = ErrorReporter

    override fun onStart() {
        super.onStart()
        ErrorReporter.register(this)
    }

    override fun onStop() {
        ErrorReporter.unregister(this)
        super.onStop()
    }

    override fun onEvent(event: AppEvent) = Unit
}
