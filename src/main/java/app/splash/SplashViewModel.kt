/*
 * Drives the splash screen: it checks the app version, decides whether to show a what's-new
 * slideshow or go to the dashboard, and records which slideshow version the user has seen. Version
 * results reach versionLiveData as a Resource success or error, and slideshow decisions reach
 * splashStateLiveData as a SplashDestination. loadWhatsNew keeps the fetched slideshow only when
 * it routes to the slideshow, so saveSlideshowId has something to persist only after that route.
 * Seen state lives in userPrefs, which is public and so shared with callers.
 */
package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.analytics.ReportingManager
import app.config.RemoteConfig
import app.core.Resource
import app.core.UserPrefs
import app.versioncheck.VersionStatus
import app.whatsnew.WhatsNewSource
import api.client.Result2
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.splashscreen.SplashDestination
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.whatsnew.AppVersionSlideshow
import versioncheck.VersionChecker

class SplashViewModel(
        private val versionService: VersionChecker = ServiceLocator.getValueOrThrow().getWifiService(),
        private val whatsNewService: WhatsNewSource = ServiceLocator.getValueOrThrow().getWhatsNewSource(),
        val reportingManager: ReportingManager = ServiceLocator.getValueOrThrow().getPushService(),
        private val remoteConfig: RemoteConfig = ServiceLocator.getValueOrThrow().getConnectionProvider(),
        val userPrefs: UserPrefs = ServiceLocator.getValueOrThrow().getSessionHandle()
) : ViewModel() {

    /**
     * Written with value assignment (setValue), which must run on the main thread, unlike the
     * postValue calls used for splashStateLiveData.
     */
    private val mutableVersionLiveData = MutableLiveData<Resource<VersionStatus>>()
    val versionLiveData: LiveData<Resource<VersionStatus>> get() = mutableVersionLiveData

    private var mutableSplashStateLiveData = MutableLiveData<SplashDestination>()
    val splashStateLiveData: LiveData<SplashDestination> get() = mutableSplashStateLiveData

    val versionName get() = versionService.versionName

    var slideshow: AppVersionSlideshow? = null
    /**
     * Only read by shouldShowSlideshow. Callers set it to suppress the slideshow for the rest of
     * this instance's life.
     */
    var slideshowShown = false

    fun markSlideshowShown() {
        userPrefs.slideshowDone.value = true
    }

    /**
     * The == false comparison makes the result true only when the stored flag is exactly false and
     * this instance has not shown the slideshow.
     */
    fun shouldShowSlideshow(): Boolean {
        return !slideshowShown && userPrefs.slideshowDone.value == false
    }

    fun loadVersionInfo() {
        versionService.checkVersion {
            it.onSuccess {
                mutableVersionLiveData.value = Resource.success(it)
            }
            it.onError {
                // Connectivity failures are not reported to analytics, but they are still
                // published as an error below.
                if (it.serviceError != ServiceError.NO_CONNECTIVITY) {
                    reportingManager.onError(ErrorCategory.APPLICATION_LAUNCH, ErrorCause.VERSION_ENABLER_ERROR)
                }
                // The error text is the error object's toString().
                mutableVersionLiveData.value = Resource.error(it.toString())
            }
        }
    }

    fun refreshRemoteConfig() {
        remoteConfig.fetch()
    }

    fun loadWhatsNew() {
        whatsNewService.fetchSlideshow(versionName) { result: Result2<AppVersionSlideshow?> ->
            result.onSuccess { newSlideshow ->
                if (newSlideshow == null) {
                    // A null slideshow means there is nothing new to show.
                    mutableSplashStateLiveData.postValue(SplashDestination.SHOULD_DISPLAY_DASHBOARD)
                } else {
                    val lastSeenVersion = userPrefs.lastAppVersionSlideshow.value
                    // An empty stored value means no slideshow has been seen yet. Otherwise the
                    // stored value is compared, case-insensitively, with the fetched slideshow's
                    // own version, which is the value recorded when a slideshow is seen.
                    if (lastSeenVersion != "" && lastSeenVersion.equals(newSlideshow.version, ignoreCase = true)) {
                        mutableSplashStateLiveData.postValue(SplashDestination.SHOULD_DISPLAY_DASHBOARD)
                    } else {
                        // For example, a stored "2.1" with a fetched "2.2" lands here. The
                        // slideshow is kept so that saveSlideshowId can record it later.
                        slideshow = newSlideshow
                        mutableSplashStateLiveData.postValue(SplashDestination.SHOULD_DISPLAY_NEWS_SLIDESHOW)
                    }
                }
            }
            result.onError {
                // A failed fetch still picks a destination, so the splash screen is not left
                // waiting for one.
                mutableSplashStateLiveData.postValue(SplashDestination.SHOULD_DISPLAY_DASHBOARD)
            }
        }
    }

    /**
     * Records the fetched slideshow's version as seen without posting any destination. A later
     * loadWhatsNew that fetches the same version then routes to the dashboard.
     */
    fun loadWhatsNewQuietly() {
        whatsNewService.fetchSlideshow(versionName) { result: Result2<AppVersionSlideshow?> ->
            result.onSuccess { newSlideshow ->
                newSlideshow?.let {
                    userPrefs.lastAppVersionSlideshow.value = it.version
                }
            }
            // Errors are ignored here
            result.onError { }
        }
    }

    /**
     * Persists only the slideshow kept by loadWhatsNew. It does nothing if loadWhatsNew has not
     * routed to the slideshow.
     */
    fun saveSlideshowId() {
        slideshow?.version?.let {
            userPrefs.lastAppVersionSlideshow.value = it
        }
    }
}
