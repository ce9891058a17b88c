package app.devtool

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.ServiceLocator
import app.analytics.ReportingManager
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import app.config.RemoteConfig
import app.core.UserPrefs

/**
 * Base of the app's activities: reports the screen to analytics on resume, gives access to the
 * reporting manager, the user preferences and the remote config, and can restart the app from the
 * splash screen.
 */
abstract class BaseActivity : AppCompatActivity(), EventListener {

    /** The screen reported on resume: a plain tag, or one with params (reported first when set). */
    open val screen: ScreenTag? = null
    open val screenTagWithParams: ScreenTagWithParams? = null

    /** When false, the system back key does nothing. */
    open val isBackEnabled: Boolean = true

    val reportingManager: ReportingManager
        get() = ServiceLocator.getValueOrThrow().getPushService()

    val appPreferences: UserPrefs
        get() = ServiceLocator.getValueOrThrow().getSessionHandle()

    val appConfig: RemoteConfig
        get() = ServiceLocator.getValueOrThrow().getConnectionProvider()

    /** The screen is reported on resume only once its content is loaded. */
    open fun isLoaded(): Boolean = true

    /** When false, the up arrow does nothing. */
    open fun isHomeEnabled(): Boolean = true

    override fun onStart() {
        super.onStart()
        ErrorReporter.register(this)
    }

    override fun onStop() {
        ErrorReporter.unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (isLoaded()) {
            screenTagWithParams?.let { reportingManager.onScreenWithParams(it) }
                ?: screen?.let { reportingManager.onScreen(it) }
        }
    }

    override fun onEvent(event: AppEvent) = Unit

    override fun onBackPressed() {
        if (isBackEnabled) super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        if (!isHomeEnabled()) return false
        onBackPressed()
        return true
    }

    /** Starts the app again from the splash screen, closing every activity of the task. */
    fun restartApp(comeFromDeactivationOrReset: Boolean? = null) {
        startActivity(
            Intent().setClassName(this, "com.orange.labs.smartfamily.splashscreen.SplashScreenActivity").apply { comeFromDeactivationOrReset?.let { putExtra("comeFromDeactivationOrReset", it) } } /*TMP*/
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
